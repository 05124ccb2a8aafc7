/*
 * Runs the listing upload in the background: each intent calls the presenter on the IntentService
 * worker thread, where its blocking server calls run. Clients that bind receive a binder exposing
 * the progress stream, and the service acts as the presenter's contract for clearing the draft
 * directory.
 */
package velrerex.consumer.privateseller.createad.upload

import android.app.IntentService
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import dagger.android.AndroidInjection

import velrerex.consumer.privateseller.createad.util.CadFileUtils
import velrerex.utilities.Optional

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

/**
 * an IntentService that is responsible for calling private seller's api
 * to update images & post or update listing
 */
class CadImageUploadService : IntentService("CadImageUploadService"), CadImageUploadPresenter.Contract {

    @Inject
    lateinit var presenter: CadImageUploadPresenter

    private val binder = LocalBinder()

    /**
     * This is read through the presenter, so it works only after injection in onCreate.
     */
    private val progressManager: CadUploadProgressManager
        get() = presenter.progressManager


    inner class LocalBinder : Binder() {
        fun getUploadProgressNotifier(): Observable<Optional<UploadInfo>> {
            return progressManager.uploadProgressNotifier
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection happens before any intent is handled, so the presenter exists when
        // onHandleIntent runs.
        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        // The presenter is detached before the service is torn down.
        presenter.onContractUnbind()
        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        presenter.init()
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun clearDir() {
        CadFileUtils.clearDraftDir(this)
    }

}
