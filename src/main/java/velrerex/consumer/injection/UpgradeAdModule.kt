/*
 * Binds the upgrade-ad fragment wherever UpgradeAdPresenter.View is injected, so the fragment must
 * implement that interface.
 */
package velrerex.consumer.injection

import dagger.Binds
import dagger.Module
import velrerex.consumer.privateseller.upgradead.UpgradeAdFragment
import velrerex.consumer.privateseller.upgradead.UpgradeAdPresenter

@Module
interface UpgradeAdModule {
    @Binds fun view(f: UpgradeAdFragment): UpgradeAdPresenter.View
}
