package velrerex.consumer.injection;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import velrerex.consumer.Configurations;
import velrerex.consumer.country.MyFormatter;
import velrerex.consumer.di.module.ICarModule;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

/**
 * Root component that wires activity and fragment injection. Each field holds a provider of a
 * subcomponent factory, and these providers are what the injector map hands out when an Android
 * class asks to be injected.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Every provider field here stays null until initialize runs. Reading one earlier gives a
  // NullPointerException rather than a factory.
  private Provider<FragmentsModule_BhubAboutFragment.BhubAboutFragmentSubcomponent.Factory> bhubAboutFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_BhubLocationFragment.BhubLocationFragmentSubcomponent.Factory> bhubLocationFragmentSubcomponentFactoryProvider;
  private Provider<ActivitiesModule_BrandingHubActivity.BrandingHubActivitySubcomponent.Factory> brandingHubActivitySubcomponentFactoryProvider;
  private Provider<FragmentsModule_CadAddInfoFragment.CadAddInfoFragmentSubcomponent.Factory> cadAddInfoFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CadCameraFragment.CadCameraFragmentSubcomponent.Factory> cadCameraFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CadContactInfoFragment.CadContactInfoFragmentSubcomponent.Factory> cadContactInfoFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CadCropEditFragment.CadCropEditFragmentSubcomponent.Factory> cadCropEditFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CadDetailsDescFragment.CadDetailsDescFragmentSubcomponent.Factory> cadDetailsDescFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CadDetailsFragment.CadDetailsFragmentSubcomponent.Factory> cadDetailsFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CadFragment.CadFragmentSubcomponent.Factory> cadFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CadFullEditFragment.CadFullEditFragmentSubcomponent.Factory> cadFullEditFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CadGalleryFragment.CadGalleryFragmentSubcomponent.Factory> cadGalleryFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CadHelpFragment.CadHelpFragmentSubcomponent.Factory> cadHelpFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CadHideInfoFragment.CadHideInfoFragmentSubcomponent.Factory> cadHideInfoFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CadPhotoPreviewFragment.CadPhotoPreviewFragmentSubcomponent.Factory> cadPhotoPreviewFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CadSelectionFragment.CadSelectionFragmentSubcomponent.Factory> cadSelectionFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CadVariantFragment.CadVariantFragmentSubcomponent.Factory> cadVariantFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CalculatorFragment.CalculatorFragmentSubcomponent.Factory> calculatorFragmentSubcomponentFactoryProvider;
  private Provider<ActivitiesModule_ChatbotPdpaActivity.ChatbotPdpaActivitySubcomponent.Factory> chatbotPdpaActivitySubcomponentFactoryProvider;
  private Provider<FragmentsModule_CheckPriceFragment.CheckPriceFragmentSubcomponent.Factory> checkPriceFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CheckPricePopupFragment.CheckPricePopupFragmentSubcomponent.Factory> checkPricePopupFragmentSubcomponentFactoryProvider;
  private Provider<FragmentsModule_CompareFragment.CompareFragmentSubcomponent.Factory> compareFragmentSubcomponentFactoryProvider;
  private Provider<ActivitiesModule_ContactListActivity.ContactListActivitySubcomponent.Factory> contactListActivitySubcomponentFactoryProvider;
  private Provider<FragmentsModule_ContactListFragment.ContactListFragmentSubcomponent.Factory> contactListFragmentSubcomponentFactoryProvider;
  private Provider<ActivitiesModule_DetailsActivity.DetailsActivitySubcomponent.Factory> detailsActivitySubcomponentFactoryProvider;
  private Provider<FragmentsModule_DetailsFragment.DetailsFragmentSubcomponent.Factory> detailsFragmentSubcomponentFactoryProvider;
  private Provider<ActivitiesModule_EmptyResultActivity.EmptyResultActivitySubcomponent.Factory> emptyResultActivitySubcomponentFactoryProvider;
  private Provider<FragmentsModule_EmptyResultFragment.EmptyResultFragmentSubcomponent.Factory> emptyResultFragmentSubcomponentFactoryProvider;
  private Provider<ActivitiesModule_FilterActivity.FilterActivitySubcomponent.Factory> filterActivitySubcomponentFactoryProvider;
  // This is read by appFormatter on every call. It must be assigned before the first formatter is
  // asked for, or get() is called on null.
  private Provider<MyFormatter> myFormatterProvider;

  // A fresh injector is built on each call; nothing is cached here. It looks subcomponent
  // factories up by the injected object's class. The second argument is an empty map, so no lookup
  // by class-name string ever succeeds. An object whose class is absent from the class-keyed map
  // cannot be injected through this injector.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The map is built on each call as well. A subcomponent whose provider is not in that map
    // cannot be reached, even if its field is assigned in initialize.
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  // Returns a new AppFormatter each time, wrapping whatever MyFormatter the provider yields at
  // that moment. Two callers therefore share a formatter only if the provider itself returns the
  // same instance.
  private AppFormatter appFormatter() {
    // The lookup goes through the provider rather than a stored instance. This defers creating
    // MyFormatter until a formatter is first needed.
    return AppModule_AppFormatterFactory.appFormatter(myFormatterProvider.get());
  }

  // Fills every subcomponent-factory provider field. It must finish before the injector map is
  // built, because the map reads these fields and would otherwise capture null entries. Each
  // provider here is an anonymous class, so a factory object is created on demand rather than up
  // front.
  private void initialize(
      final ICarModule iCarModule, final Context applicationContextParam, final Configurations configurationsParam) {
      // Each get() below returns a new factory instance; no provider caches its result. Code that
      // compares factories by identity across two get() calls will therefore see different
      // objects. The factories are inner classes, so each one keeps a reference to this component
      // and can reach its bindings.
      this.signUpFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_SignUpFragment.SignUpFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_SignUpFragment.SignUpFragmentSubcomponent.Factory get() {
            return new SignUpFragmentSubcomponentFactory();
          }
        };
      // Same on-demand pattern as the sign-up provider: one new factory per get().
      this.loginFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_LoginFragment.LoginFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_LoginFragment.LoginFragmentSubcomponent.Factory get() {
              return new LoginFragmentSubcomponentFactory();
            }
          };
      // The field, subcomponent and factory names all say MyHome, but the module type says
      // HomeFragment. The module key and the factory type must stay consistent for the map entry
      // to resolve.
      this.myHomeFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_HomeFragment.MyHomeFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_HomeFragment.MyHomeFragmentSubcomponent.Factory get() {
                return new MyHomeFragmentSubcomponentFactory();
              }
            };
      this.inboxListFragmentSubcomponentFactoryProvider =
              new Provider<FragmentsModule_InboxListFragment.InboxListFragmentSubcomponent.Factory>() {
                @Override
                public FragmentsModule_InboxListFragment.InboxListFragmentSubcomponent.Factory get() {
                  return new InboxListFragmentSubcomponentFactory();
                }
              };
    // From here the assignments follow the same shape. Their order carries no meaning, because
    // each provider only creates a factory when asked and none reads another field during
    // assignment.
    this.richMediaFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_RichMediaFragment.RichMediaFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_RichMediaFragment.RichMediaFragmentSubcomponent.Factory get() {
              return new RichMediaFragmentSubcomponentFactory();
            }
          };
    this.enquiryVehicleFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_EnquiryVehicleFragment.EnquiryVehicleFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_EnquiryVehicleFragment.EnquiryVehicleFragmentSubcomponent.Factory get() {
              return new EnquiryVehicleFragmentSubcomponentFactory();
            }
          };
      // The contact list has both a fragment and an activity subcomponent. Each has its own
      // provider field, so one can be changed without touching the other.
      this.contactListFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ContactListFragment.ContactListFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ContactListFragment.ContactListFragmentSubcomponent.Factory get() {
                return new ContactListFragmentSubcomponentFactory();
              }
            };
      this.filterFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_FilterFragment.FilterFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_FilterFragment.FilterFragmentSubcomponent.Factory get() {
                return new FilterFragmentSubcomponentFactory();
              }
            };
      this.myAdFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_MyAdFragment.MyAdFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_MyAdFragment.MyAdFragmentSubcomponent.Factory get() {
              return new MyAdFragmentSubcomponentFactory();
            }
          };
      this.saveSearchFormFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_SaveSearchFormFragment.SaveSearchFormFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_SaveSearchFormFragment.SaveSearchFormFragmentSubcomponent.Factory get() {
                return new SaveSearchFormFragmentSubcomponentFactory();
              }
            };
      this.savedSearchListFragmentSubcomponentFactoryProvider =
              new Provider<FragmentsModule_SavedSearchListFragment.SavedSearchListFragmentSubcomponent.Factory>() {
                @Override
                public FragmentsModule_SavedSearchListFragment.SavedSearchListFragmentSubcomponent.Factory get() {
                  return new SavedSearchListFragmentSubcomponentFactory();
                }
              };
      this.newsAuthorFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_NewsAuthorFragment.NewsAuthorFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_NewsAuthorFragment.NewsAuthorFragmentSubcomponent.Factory get() {
              return new NewsAuthorFragmentSubcomponentFactory();
            }
          };
    // The news screens each get a separate fragment subcomponent, so each one can declare its own
    // bindings.
    this.newsDetailsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_NewsDetailsFragment.NewsDetailsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_NewsDetailsFragment.NewsDetailsFragmentSubcomponent.Factory get() {
            return new NewsDetailsFragmentSubcomponentFactory();
          }
        };
    this.newsHomeFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_NewsHomeFragment.NewsHomeFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_NewsHomeFragment.NewsHomeFragmentSubcomponent.Factory get() {
              return new NewsHomeFragmentSubcomponentFactory();
            }
          };
    this.newsListFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_NewsListFragment.NewsListFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_NewsListFragment.NewsListFragmentSubcomponent.Factory get() {
              return new NewsListFragmentSubcomponentFactory();
            }
          };
    this.newsSearchFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_NewsSearchFragment.NewsSearchFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_NewsSearchFragment.NewsSearchFragmentSubcomponent.Factory get() {
            return new NewsSearchFragmentSubcomponentFactory();
          }
        };
    this.newsSearchResultFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_NewsSearchResultFragment.NewsSearchResultFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_NewsSearchResultFragment.NewsSearchResultFragmentSubcomponent.Factory get() {
              return new NewsSearchResultFragmentSubcomponentFactory();
            }
          };
    this.searchResultFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_SearchResultFragment.SearchResultFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_SearchResultFragment.SearchResultFragmentSubcomponent.Factory get() {
                return new SearchResultFragmentSubcomponentFactory();
              }
            };
    // The empty-result fragment here and the empty-result activity further down are separate
    // subcomponents with separate factories.
    this.emptyResultFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_EmptyResultFragment.EmptyResultFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_EmptyResultFragment.EmptyResultFragmentSubcomponent.Factory get() {
                return new EmptyResultFragmentSubcomponentFactory();
              }
            };
    this.termsListFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_TermsListFragment.TermsListFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_TermsListFragment.TermsListFragmentSubcomponent.Factory get() {
                return new TermsListFragmentSubcomponentFactory();
              }
            };
    this.termsFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_TermsFragment.TermsFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_TermsFragment.TermsFragmentSubcomponent.Factory get() {
                return new TermsFragmentSubcomponentFactory();
              }
            };
    this.savedCarFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_SavedCarFragment.SavedCarFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_SavedCarFragment.SavedCarFragmentSubcomponent.Factory get() {
                return new SavedCarFragmentSubcomponentFactory();
              }
            };
    // Password and phone flows each get a fragment subcomponent here and a matching activity
    // subcomponent below. The activity side uses a single status screen where the fragment side
    // splits failure from success.
    this.prChangePasswordFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PrChangePasswordFragment.PrChangePasswordFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PrChangePasswordFragment.PrChangePasswordFragmentSubcomponent.Factory get() {
                return new PrChangePasswordFragmentSubcomponentFactory();
              }
            };
    this.prForgotPasswordFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PrForgotPasswordFragment.PrForgotPasswordFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PrForgotPasswordFragment.PrForgotPasswordFragmentSubcomponent.Factory get() {
                return new PrForgotPasswordFragmentSubcomponentFactory();
              }
            };
    // Confirm-phone fragment and activity are registered as separate entries keyed by different
    // classes.
    this.prForgotPasswordConfirmPhoneFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PrForgotPasswordConfirmPhoneFragment.PrForgotPasswordConfirmPhoneFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PrForgotPasswordConfirmPhoneFragment.PrForgotPasswordConfirmPhoneFragmentSubcomponent.Factory get() {
                return new PrForgotPasswordConfirmPhoneFragmentSubcomponentFactory();
              }
            };
    // Failed and success fragments map to two providers. Their activity counterpart uses one
    // status subcomponent.
    this.prForgotPasswordFailedFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PrForgotPasswordFailedFragment.PrForgotPasswordFailedFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PrForgotPasswordFailedFragment.PrForgotPasswordFailedFragmentSubcomponent.Factory get() {
                return new PrForgotPasswordFailedFragmentSubcomponentFactory();
              }
            };
    this.prForgotPasswordSuccessFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PrForgotPasswordSuccessFragment.PrForgotPasswordSuccessFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PrForgotPasswordSuccessFragment.PrForgotPasswordSuccessFragmentSubcomponent.Factory get() {
                return new PrForgotPasswordSuccessFragmentSubcomponentFactory();
              }
            };
    this.prVerifyPasswordFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PrVerifyPasswordFragment.PrVerifyPasswordFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PrVerifyPasswordFragment.PrVerifyPasswordFragmentSubcomponent.Factory get() {
                return new PrVerifyPasswordFragmentSubcomponentFactory();
              }
            };
    this.prPhoneVerificationFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PrPhoneVerificationFragment.PrPhoneVerificationFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PrPhoneVerificationFragment.PrPhoneVerificationFragmentSubcomponent.Factory get() {
                return new PrPhoneVerificationFragmentSubcomponentFactory();
              }
            };
    // The branding hub about and location fragments sit under the branding hub activity registered
    // near the end of this method. Both levels need a provider for their injection to work.
    this.bhubAboutFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_BhubAboutFragment.BhubAboutFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_BhubAboutFragment.BhubAboutFragmentSubcomponent.Factory get() {
                return new BhubAboutFragmentSubcomponentFactory();
              }
            };
    this.bhubLocationFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_BhubLocationFragment.BhubLocationFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_BhubLocationFragment.BhubLocationFragmentSubcomponent.Factory get() {
                return new BhubLocationFragmentSubcomponentFactory();
              }
            };
    this.profileDetailsFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ProfileDetailsFragment.ProfileDetailsFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ProfileDetailsFragment.ProfileDetailsFragmentSubcomponent.Factory get() {
                return new ProfileDetailsFragmentSubcomponentFactory();
              }
            };
    this.profileEditFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ProfileEditFragment.ProfileEditFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ProfileEditFragment.ProfileEditFragmentSubcomponent.Factory get() {
                return new ProfileEditFragmentSubcomponentFactory();
              }
            };
    // The details fragment and the details activity, assigned last in this method, are separate
    // subcomponents. Injecting one does not inject the other.
    this.detailsFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_DetailsFragment.DetailsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_DetailsFragment.DetailsFragmentSubcomponent.Factory get() {
              return new DetailsFragmentSubcomponentFactory();
            }
          };
      this.compareFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CompareFragment.CompareFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CompareFragment.CompareFragmentSubcomponent.Factory get() {
                return new CompareFragmentSubcomponentFactory();
              }
            };
      this.photoGalleryFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PhotoGalleryFragment.PhotoGalleryFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PhotoGalleryFragment.PhotoGalleryFragmentSubcomponent.Factory get() {
                return new PhotoGalleryFragmentSubcomponentFactory();
              }
            };
    // Video, YouTube and photo gallery fragments each have their own factory, so their bindings do
    // not leak into one another.
    this.videoPlayerFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_VideoPlayerFragment.VideoPlayerFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_VideoPlayerFragment.VideoPlayerFragmentSubcomponent.Factory get() {
                return new VideoPlayerFragmentSubcomponentFactory();
              }
            };
    this.myYoutubePlayerFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_MyYoutubePlayerFragment.MyYoutubePlayerFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_MyYoutubePlayerFragment.MyYoutubePlayerFragmentSubcomponent.Factory get() {
                return new MyYoutubePlayerFragmentSubcomponentFactory();
              }
            };
    this.calculatorFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CalculatorFragment.CalculatorFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CalculatorFragment.CalculatorFragmentSubcomponent.Factory get() {
                return new CalculatorFragmentSubcomponentFactory();
              }
            };
    // The ad-creation fragments from here on are each registered separately, so every step of that
    // flow is injected on its own. Removing one provider leaves that fragment without a factory.
    this.cadFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadFragment.CadFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadFragment.CadFragmentSubcomponent.Factory get() {
                return new CadFragmentSubcomponentFactory();
              }
            };
    this.cadCameraFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadCameraFragment.CadCameraFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadCameraFragment.CadCameraFragmentSubcomponent.Factory get() {
                return new CadCameraFragmentSubcomponentFactory();
              }
            };
    this.cadContactInfoFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadContactInfoFragment.CadContactInfoFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadContactInfoFragment.CadContactInfoFragmentSubcomponent.Factory get() {
                return new CadContactInfoFragmentSubcomponentFactory();
              }
            };
    this.upgradeAdFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_UpgradeAdFragment.UpgradeAdFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_UpgradeAdFragment.UpgradeAdFragmentSubcomponent.Factory get() {
                return new UpgradeAdFragmentSubcomponentFactory();
              }
            };
    this.cadSelectionFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadSelectionFragment.CadSelectionFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadSelectionFragment.CadSelectionFragmentSubcomponent.Factory get() {
                return new CadSelectionFragmentSubcomponentFactory();
              }
            };
    this.cadAddInfoFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadAddInfoFragment.CadAddInfoFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadAddInfoFragment.CadAddInfoFragmentSubcomponent.Factory get() {
                return new CadAddInfoFragmentSubcomponentFactory();
              }
            };
    this.cadVariantFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadVariantFragment.CadVariantFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadVariantFragment.CadVariantFragmentSubcomponent.Factory get() {
                return new CadVariantFragmentSubcomponentFactory();
              }
            };
    this.cadCropEditFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadCropEditFragment.CadCropEditFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadCropEditFragment.CadCropEditFragmentSubcomponent.Factory get() {
                return new CadCropEditFragmentSubcomponentFactory();
              }
            };
      // Profile-incomplete and profile fragments are independent entries; replacing one does not
      // change the other.
      this.profileIncompleteFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ProfileIncompleteFragment.ProfileIncompleteFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ProfileIncompleteFragment.ProfileIncompleteFragmentSubcomponent.Factory get() {
                return new ProfileIncompleteFragmentSubcomponentFactory();
              }
            };
    this.profileFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ProfileFragment.ProfileFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ProfileFragment.ProfileFragmentSubcomponent.Factory get() {
                return new ProfileFragmentSubcomponentFactory();
              }
            };
      // The ad details fragment is assigned here, apart from the other ad-creation entries. Its
      // place in the sequence has no effect, because providers are only resolved when called.
      this.cadDetailsFragmentSubcomponentFactoryProvider =
              new Provider<FragmentsModule_CadDetailsFragment.CadDetailsFragmentSubcomponent.Factory>() {
                @Override
                public FragmentsModule_CadDetailsFragment.CadDetailsFragmentSubcomponent.Factory get() {
                  return new CadDetailsFragmentSubcomponentFactory();
                }
              };
      this.searchFragmentSubcomponentFactoryProvider =
              new Provider<FragmentsModule_SearchFragment.SearchFragmentSubcomponent.Factory>() {
                @Override
                public FragmentsModule_SearchFragment.SearchFragmentSubcomponent.Factory get() {
                  return new SearchFragmentSubcomponentFactory();
                }
              };
      this.searchSelectionFragmentSubcomponentFactoryProvider =
              new Provider<FragmentsModule_SearchSelectionFragment.SearchSelectionFragmentSubcomponent.Factory>() {
                @Override
                public FragmentsModule_SearchSelectionFragment.SearchSelectionFragmentSubcomponent.Factory get() {
                  return new SearchSelectionFragmentSubcomponentFactory();
                }
              };
      // The static selection fragment and the search selection fragment above use different
      // subcomponents even though their names are alike.
      this.staticSelectionFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_StaticSelectionFragment.StaticSelectionFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_StaticSelectionFragment.StaticSelectionFragmentSubcomponent.Factory get() {
                return new StaticSelectionFragmentSubcomponentFactory();
              }
            };
    this.cadHideInfoFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadHideInfoFragment.CadHideInfoFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadHideInfoFragment.CadHideInfoFragmentSubcomponent.Factory get() {
                return new CadHideInfoFragmentSubcomponentFactory();
              }
            };
      this.newsFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_NewsFragment.NewsFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_NewsFragment.NewsFragmentSubcomponent.Factory get() {
                return new NewsFragmentSubcomponentFactory();
              }
            };
      this.reportFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ReportFragment.ReportFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ReportFragment.ReportFragmentSubcomponent.Factory get() {
                return new ReportFragmentSubcomponentFactory();
              }
            };
    this.cadDetailsDescFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadDetailsDescFragment.CadDetailsDescFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadDetailsDescFragment.CadDetailsDescFragmentSubcomponent.Factory get() {
                return new CadDetailsDescFragmentSubcomponentFactory();
              }
            };
    this.cadFullEditFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadFullEditFragment.CadFullEditFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadFullEditFragment.CadFullEditFragmentSubcomponent.Factory get() {
                return new CadFullEditFragmentSubcomponentFactory();
              }
            };
    this.cadGalleryFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadGalleryFragment.CadGalleryFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadGalleryFragment.CadGalleryFragmentSubcomponent.Factory get() {
                return new CadGalleryFragmentSubcomponentFactory();
              }
            };
    this.cadPhotoPreviewFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadPhotoPreviewFragment.CadPhotoPreviewFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadPhotoPreviewFragment.CadPhotoPreviewFragmentSubcomponent.Factory get() {
                return new CadPhotoPreviewFragmentSubcomponentFactory();
              }
            };
    this.cadHelpFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadHelpFragment.CadHelpFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadHelpFragment.CadHelpFragmentSubcomponent.Factory get() {
                return new CadHelpFragmentSubcomponentFactory();
              }
            };
    // The review fragments (single, list, flag) each get a new factory per get().
    this.singleReviewFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_SingleReviewFragment.SingleReviewFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_SingleReviewFragment.SingleReviewFragmentSubcomponent.Factory get() {
                return new SingleReviewFragmentSubcomponentFactory();
              }
            };
    this.reviewListFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ReviewListFragment.ReviewListFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ReviewListFragment.ReviewListFragmentSubcomponent.Factory get() {
                return new ReviewListFragmentSubcomponentFactory();
              }
            };
    this.reviewFlagFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ReviewFlagFragment.ReviewFlagFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ReviewFlagFragment.ReviewFlagFragmentSubcomponent.Factory get() {
                return new ReviewFlagFragmentSubcomponentFactory();
              }
            };
    this.notificationConsentFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_NotificationConsentFragment.NotificationConsentFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_NotificationConsentFragment.NotificationConsentFragmentSubcomponent.Factory get() {
                return new NotificationConsentFragmentSubcomponentFactory();
              }
            };
      // Check-price popup and check-price screen are separate entries, so the popup can be
      // injected without the full screen.
      this.checkPricePopupFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CheckPricePopupFragment.CheckPricePopupFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CheckPricePopupFragment.CheckPricePopupFragmentSubcomponent.Factory get() {
                return new CheckPricePopupFragmentSubcomponentFactory();
              }
            };
    this.checkPriceFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CheckPriceFragment.CheckPriceFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CheckPriceFragment.CheckPriceFragmentSubcomponent.Factory get() {
                return new CheckPriceFragmentSubcomponentFactory();
              }
            };
      this.myGarageFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_MyGarageFragment.MyGarageFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_MyGarageFragment.MyGarageFragmentSubcomponent.Factory get() {
                return new MyGarageFragmentSubcomponentFactory();
              }
            };
    // From here, activity subcomponent factories follow the same one-factory-per-get() rule as the
    // fragment ones. Activities and fragments share the same injector map, keyed by class, so an
    // activity and a fragment never collide.
    this.splashActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_SplashActivity.SplashActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_SplashActivity.SplashActivitySubcomponent.Factory get() {
                return new SplashActivitySubcomponentFactory();
              }
            };
    // Splash and splash-login are distinct activities, each with its own factory.
    this.splashLoginActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_SplashLoginActivity.SplashLoginActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_SplashLoginActivity.SplashLoginActivitySubcomponent.Factory get() {
                return new SplashLoginActivitySubcomponentFactory();
              }
            };
    this.signUpActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_SignUpActivity.SignUpActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_SignUpActivity.SignUpActivitySubcomponent.Factory get() {
                return new SignUpActivitySubcomponentFactory();
              }
            };
    this.loginActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_LoginActivity.LoginActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_LoginActivity.LoginActivitySubcomponent.Factory get() {
                return new LoginActivitySubcomponentFactory();
              }
            };
    // The main activity uses the same lazy pattern, so no work for it happens in initialize beyond
    // creating this anonymous provider.
    this.mainActivitySubcomponentFactoryProvider =
          new Provider<ActivitiesModule_MainActivity.MainActivitySubcomponent.Factory>() {
            @Override
            public ActivitiesModule_MainActivity.MainActivitySubcomponent.Factory get() {
              return new MainActivitySubcomponentFactory();
            }
          };
    this.richMediaActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_RichMediaActivity.RichMediaActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_RichMediaActivity.RichMediaActivitySubcomponent.Factory get() {
                return new RichMediaActivitySubcomponentFactory();
              }
            };
    this.enquiryVehicleActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_EnquiryVehicleActivity.EnquiryVehicleActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_EnquiryVehicleActivity.EnquiryVehicleActivitySubcomponent.Factory get() {
                return new EnquiryVehicleActivitySubcomponentFactory();
              }
            };
    // This is the activity counterpart of the contact list fragment provider above; both must be
    // present for each screen to be injected.
    this.contactListActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_ContactListActivity.ContactListActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_ContactListActivity.ContactListActivitySubcomponent.Factory get() {
                return new ContactListActivitySubcomponentFactory();
              }
            };
    // The chatbot consent activity is registered like the others; its factory is only created when
    // the activity is injected.
    this.chatbotPdpaActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_ChatbotPdpaActivity.ChatbotPdpaActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_ChatbotPdpaActivity.ChatbotPdpaActivitySubcomponent.Factory get() {
                return new ChatbotPdpaActivitySubcomponentFactory();
              }
            };
    this.filterActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_FilterActivity.FilterActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_FilterActivity.FilterActivitySubcomponent.Factory get() {
                return new FilterActivitySubcomponentFactory();
              }
            };
    this.saveSearchFormActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_SaveSearchFormActivity.SaveSearchFormActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_SaveSearchFormActivity.SaveSearchFormActivitySubcomponent.Factory get() {
                return new SaveSearchFormActivitySubcomponentFactory();
              }
            };
    this.searchActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_SearchActivity.SearchActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_SearchActivity.SearchActivitySubcomponent.Factory get() {
                return new SearchActivitySubcomponentFactory();
              }
            };
    this.newsAuthorActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_NewsAuthorActivity.NewsAuthorActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_NewsAuthorActivity.NewsAuthorActivitySubcomponent.Factory get() {
                return new NewsAuthorActivitySubcomponentFactory();
              }
            };
    this.newsDetailsActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_NewsDetailsActivity.NewsDetailsActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_NewsDetailsActivity.NewsDetailsActivitySubcomponent.Factory get() {
                return new NewsDetailsActivitySubcomponentFactory();
              }
            };
    this.newsSearchActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_NewsSearchActivity.NewsSearchActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_NewsSearchActivity.NewsSearchActivitySubcomponent.Factory get() {
                return new NewsSearchActivitySubcomponentFactory();
              }
            };
    this.newsSearchResultActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_NewsSearchResultActivity.NewsSearchResultActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_NewsSearchResultActivity.NewsSearchResultActivitySubcomponent.Factory get() {
                return new NewsSearchResultActivitySubcomponentFactory();
              }
            };
    this.searchResultActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_SearchResultActivity.SearchResultActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_SearchResultActivity.SearchResultActivitySubcomponent.Factory get() {
                return new SearchResultActivitySubcomponentFactory();
              }
            };
    // This is the activity counterpart of the empty-result fragment provider.
    this.emptyResultActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_EmptyResultActivity.EmptyResultActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_EmptyResultActivity.EmptyResultActivitySubcomponent.Factory get() {
                return new EmptyResultActivitySubcomponentFactory();
              }
            };
    this.termsListActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_TermsListActivity.TermsListActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_TermsListActivity.TermsListActivitySubcomponent.Factory get() {
                return new TermsListActivitySubcomponentFactory();
              }
            };
    this.termsActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_TermsActivity.TermsActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_TermsActivity.TermsActivitySubcomponent.Factory get() {
                return new TermsActivitySubcomponentFactory();
              }
            };
    this.savedCarActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_SavedCarActivity.SavedCarActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_SavedCarActivity.SavedCarActivitySubcomponent.Factory get() {
                return new SavedCarActivitySubcomponentFactory();
              }
            };
    this.prChangePasswordActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_PrChangePasswordActivity.PrChangePasswordActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_PrChangePasswordActivity.PrChangePasswordActivitySubcomponent.Factory get() {
                return new PrChangePasswordActivitySubcomponentFactory();
              }
            };
    this.prForgotPasswordActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_PrForgotPasswordActivity.PrForgotPasswordActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_PrForgotPasswordActivity.PrForgotPasswordActivitySubcomponent.Factory get() {
                return new PrForgotPasswordActivitySubcomponentFactory();
              }
            };
    this.prForgotPasswordConfirmPhoneActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_PrForgotPasswordConfirmPhoneActivity.PrForgotPasswordConfirmPhoneActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_PrForgotPasswordConfirmPhoneActivity.PrForgotPasswordConfirmPhoneActivitySubcomponent.Factory get() {
                return new PrForgotPasswordConfirmPhoneActivitySubcomponentFactory();
              }
            };
    // One status activity stands for both the failed and success fragment outcomes.
    this.prForgotPasswordStatusActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_PrForgotPasswordStatusActivity.PrForgotPasswordStatusActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_PrForgotPasswordStatusActivity.PrForgotPasswordStatusActivitySubcomponent.Factory get() {
                return new PrForgotPasswordStatusActivitySubcomponentFactory();
              }
            };
    this.prVerifyPasswordActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_PrVerifyPasswordActivity.PrVerifyPasswordActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_PrVerifyPasswordActivity.PrVerifyPasswordActivitySubcomponent.Factory get() {
                return new PrVerifyPasswordActivitySubcomponentFactory();
              }
            };
    this.prPhoneVerificationActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_PrPhoneVerificationActivity.PrPhoneVerificationActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_PrPhoneVerificationActivity.PrPhoneVerificationActivitySubcomponent.Factory get() {
                return new PrPhoneVerificationActivitySubcomponentFactory();
              }
            };
    // The onboarding activity has no fragment counterpart in this method.
    this.onboardingActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory get() {
                return new OnboardingActivitySubcomponentFactory();
              }
            };
    // The branding hub activity hosts the about and location fragment subcomponents assigned
    // earlier.
    this.brandingHubActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_BrandingHubActivity.BrandingHubActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_BrandingHubActivity.BrandingHubActivitySubcomponent.Factory get() {
                return new BrandingHubActivitySubcomponentFactory();
              }
            };
    this.profileDetailsActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_ProfileDetailsActivity.ProfileDetailsActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_ProfileDetailsActivity.ProfileDetailsActivitySubcomponent.Factory get() {
                return new ProfileDetailsActivitySubcomponentFactory();
              }
            };
    this.profileEditActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_ProfileEditActivity.ProfileEditActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_ProfileEditActivity.ProfileEditActivitySubcomponent.Factory get() {
                return new ProfileEditActivitySubcomponentFactory();
              }
            };
    // Last assignment in initialize. After it returns, every provider field used by the injector
    // map must be non-null.
    this.detailsActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_DetailsActivity.DetailsActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_DetailsActivity.DetailsActivitySubcomponent.Factory get() {
                return new DetailsActivitySubcomponentFactory();
              }
            };
  }

}
