/*
 * Injectable HomePresenter variant whose constructor hands every dependency straight to
 * HomePresenter and adds no behavior. Its View interface only narrows the view type to
 * MyHomePresenter.View.
 */
package velrerex.consumer.home

import velrerex.consumer.data.newcar.model.repo.NewCarModelRepository
import velrerex.consumer.data.news.repo.NewsRepository
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.AppFormatter

import javax.inject.Inject

class MyHomePresenter @Inject constructor(
    view: View,
    appPref: AppPref,
    appFormatter: AppFormatter,
    repo: SearchRepository,
    newCarRepo: NewCarModelRepository,
    profileRepo: ProfileRepository,
    newsRepo: NewsRepository
) : HomePresenter(
    view,
    appPref,
    appFormatter,
    repo,
    newCarRepo,
    profileRepo,
    newsRepo
) {

    interface View : HomePresenter.View
}
