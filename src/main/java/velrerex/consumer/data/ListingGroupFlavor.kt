/*
 * Declares a home listing group for car auctions: Auc switches a search form to car auctions,
 * picks the "auc" micro app and passes both to ListingGroup.MicroApp.
 */
package velrerex.consumer.data

import velrerex.consumer.R
import velrerex.consumer.entity.MicroAppListInfo
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.home.entity.ListingGroup

interface ListingGroupFlavor {

    companion object {
        const val TYPE_AUC = 101
    }

    class Auc(
        mcaList: MicroAppListInfo,
        form: SearchForm = SearchForm()
    ) : ListingGroup.MicroApp(
        TYPE_AUC,
        // the form is switched to car auctions before the "auc" micro app is looked up
        form.run {
            vehicleType = VehicleType.CAR
            setAuc(true)
            /**
             * first throws NoSuchElementException when no micro app has id "auc", so construction
             * fails rather than producing a group without an app.
             */
            mcaList.microAppList.first { it.id == "auc" }
        },
        form,
        R.string.home_label_auc_cert,
        logoResId = R.drawable.ico_home_auc,
        actionLogoResId = R.drawable.ico_home_auc_act,
        actionTitleResId = R.string.home_label_auc_cert,
        actionSubtitleResId = R.string.home_msg_auc_desc
    )
}
