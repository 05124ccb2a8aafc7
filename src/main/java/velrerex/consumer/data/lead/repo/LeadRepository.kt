package velrerex.consumer.data.lead.repo

import velrerex.consumer.data.lead.info.CtrLeadInfo
import velrerex.consumer.data.lead.info.CtrLeadInfo.Companion.TYPE_2ND_CTR
import velrerex.consumer.data.lead.info.CtrLeadInfo.Companion.TYPE_CTR
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.LeadParam

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeadRepository @Inject constructor(
    private val leadDao: LeadDao,
    private val repo: SearchRepository
) {
    fun sendLead(param: LeadParam) = repo.sendLeadStats(param.listingId, param.carType, param.username, param.label)

    fun sendCtrLead(param: LeadParam): Completable {
        // Each branch yields a send Completable or null; null means nothing to send and becomes
        // complete below.
        return leadDao.getCtrLeads(param.listingId)
            .flatMapCompletable { ls: List<CtrLeadInfo> ->
                when (param.label) {
                    /*
                    * 1. If ctr cache had not expired then do nothing.
                    * 2. If ctr cache is empty then save the CTR timestamp.
                    * 3. If after step 1 nth happened then renew the ctr cache.
                    * 4. Send lead stats if step 2 or 3 is true.
                    */
                    TYPE_CTR -> /*step 1*/ {
                        // A fresh 'ctr2', written when a message lead is counted, stops a plain
                        // CTR from being counted again within the day.
                        val ctr2 = ls.firstOrNull { it.type == TYPE_2ND_CTR }
                        if (ctr2 == null || ctr2.isExpired()) {
                            val lead = ls.firstOrNull { it.type == param.label }
                            /*Step 2 or step 3*/
                            if (lead == null) {
                                // The insert runs now, when the list arrives, not when the
                                // returned send is subscribed.
                                leadDao.insert(param.toInfo())
                                param.send()
                            } else if (lead.isExpired()) {
                                leadDao.update(lead.renew())
                                param.send()
                            } else null
                        } else null
                    }
                    /*
                    * 1. If ctr cache had not expired then do nothing. (MSG lead stats and ctr cache should send at the same time)
                    * 2. If msg cache is empty then save the MSG timestamp.
                    * 3. If  step 1 nth happened then insert new ctr cache.
                    * 4. Send lead stats if step 1 or 3 is true.
                    */
                    else -> /*step 1*/ {
                        // Message leads and other non-CTR labels follow their own cache and also
                        // stamp 'ctr2', so a message also counts once as a CTR per day.
                        val lead = ls.firstOrNull { it.type == param.label }
                        /*Step 2 or step 3*/
                        if (lead == null) {
                            leadDao.insert(param.toInfo())
                            val ctr2 = ls.firstOrNull { it.type == TYPE_2ND_CTR }
                            if (ctr2 == null) {
                                leadDao.insert(param.toCtr2Info())
                                // The extra CTR is reported under the 'ctr' label even though it
                                // is cached as 'ctr2'.
                                param.sendCtr()
                            } else if (ctr2.isExpired()) {
                                leadDao.update(ctr2.renew())
                                param.sendCtr()
                            } else null
                        } else if (lead.isExpired()) {
                            leadDao.update(lead.renew())
                            // first throws if no 'ctr2' row exists; this path relies on a 'ctr2'
                            // row having been written together with this lead.
                            val ctr2 = ls.first { it.type == TYPE_2ND_CTR }
                            if (ctr2.isExpired()) {
                                leadDao.update(ctr2.renew())
                                param.sendCtr()
                            } else null
                        } else null
                    }
                } ?: Completable.complete()
            }
    }

    /**
     * Returns the stored row whether or not it has expired; the caller must check isExpired.
     */
    fun doOnNewOrExpiredCtrLead(listingId: Long, label: String): Single<CtrLeadInfo?> = leadDao.getCtrLead(listingId, label)

    fun deleteCtrLeads() = leadDao.deleteCtrLeads()

    private fun LeadParam.toInfo() = CtrLeadInfo(listingId, label)

    private fun LeadParam.toCtr2Info() = CtrLeadInfo(listingId, TYPE_2ND_CTR)

    private fun LeadParam.send() = repo.sendLeadStats(listingId, carType, username, label)

    private fun LeadParam.sendCtr() = repo.sendLeadStats(listingId, carType, username, TYPE_CTR)
}
