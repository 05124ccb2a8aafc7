/*
 * Shows the help phone number and email address and turns taps on them into dial and mail intents.
 * Taps go to the presenter, which calls back launchCall or launchEmail here. This fragment only
 * builds and starts the intents.
 */
package velrerex.consumer.privateseller.createad.help

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.i18n.phonenumbers.PhoneNumberUtil
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_cad_help.*

class CadHelpFragment : BaseFragment<CadHelpPresenter>(), CadHelpPresenter.View {

	companion object {
		fun newInstance(): CadHelpFragment = CadHelpFragment()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
			inflater.inflate(R.layout.fragment_cad_help, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		tvPhone.text = getString(R.string.create_ad_label_format_help_phone, "02.12.34.567")
		tvEmail.text = getString(R.string.create_ad_label_format_help_email, "help@support.example")
		tvPhone.setOnClickListener {
			presenter.onPhoneClick()
		}
		tvEmail.setOnClickListener {
			presenter.onEmailClick()
		}
	}

	override fun launchCall() {
		// Returns early while detached, since starting an activity needs a Context.
		val ctx = context ?: return
		// Any Throwable from parsing or dialling is caught, so a failure leaves the screen
		// unchanged.
		try {
			val phoneNUtil = PhoneNumberUtil.getInstance()
			// The dotted local number is parsed for region TH and reformatted internationally with
			// its country code. This gives the dialer a full number.
			val phone = phoneNUtil.format(
					phoneNUtil.parse("02.12.34.567", "TH"),
					PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)

			val dial = "tel:$phone"
			ctx.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(dial)))
		} catch (ignored: Throwable) {
		}
	}

	override fun launchEmail() {
		try {
			val intent = Intent(Intent.ACTION_SEND)
			intent.type = "message/rfc822"
			intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("help@support.example"))
			// The chooser lists apps that handle the rfc822 type; if none exists, a toast is
			// shown.
			startActivity(Intent.createChooser(intent, "Send mail..."))
		} catch (e: ActivityNotFoundException) {
			Toast.makeText(context, R.string.feedback_msg_no_email_clients_installed, Toast.LENGTH_SHORT).show()
		}
	}
}
