/*
 * The sign-in activity: on first creation it adds the sign-in fragment, then reacts to its view
 * model. A successful sign-in opens the main screen through the splash activity's intent and
 * finishes this activity, while a failed one shows a toast. A failed reset-mail request also shows
 * a toast. Back in the forgot-password mode returns to the login form instead of leaving.
 */
package li.yapp.sdk.features_y4c.auth.presentation.view

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.features_y4c.auth.presentation.viewmodel.YLAuthViewModel

/** The sign-in screen, opened instead of the main screen while nobody is signed in. */
@AndroidEntryPoint(AppCompatActivity::class)
class YLAuthActivity : Hilt_YLAuthActivity() {
    private val viewModel: YLAuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        // After a restore, the fragment manager brings the fragment back itself, so it is added
        // only once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.auth_fragment_container, YLAuthFragment.newInstance()).commit()
        }
        // loginResult is set once per sign-in attempt.
        viewModel.loginResult.observe(this) { signedIn ->
            if (signedIn) {
                // The intent this activity was started with is handed on to
                // createMainActivityIntent.
                startActivity(YLSplashActivity.createMainActivityIntent(this, intent, true))
                finish()
            } else {
                Toast.makeText(this, R.string.auth_login_error, Toast.LENGTH_LONG).show()
            }
        }
        // The value itself is ignored; each time it is set, the toast is shown.
        viewModel.sendMailError.observe(this) {
            Toast.makeText(this, R.string.auth_send_error, Toast.LENGTH_LONG).show()
        }
    }

    override fun onBackPressed() {
        if (viewModel.mode == YLAuthViewModel.Mode.FORGET) viewModel.onBackToLoginClick() else super.onBackPressed()
    }
}
