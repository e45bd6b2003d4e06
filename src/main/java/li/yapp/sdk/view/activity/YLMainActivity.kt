package li.yapp.sdk.view.activity

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/** The main screen, opened by the splash once the app is activated. */
@AndroidEntryPoint(AppCompatActivity::class)
class YLMainActivity : Hilt_YLMainActivity()
