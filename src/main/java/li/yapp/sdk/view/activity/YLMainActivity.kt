package li.yapp.sdk.view.activity

import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.fragment.YLRootFragment
import li.yapp.sdk.service.YLBeaconJobService

/**
 * The main screen, opened by the splash once the app is activated: it holds the root screen and
 * starts the beacon detection, which then reschedules itself.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class YLMainActivity : Hilt_YLMainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.main_container, YLRootFragment()).commit()
            YLBeaconJobService.schedule(this, 0, PersistableBundle().apply { putBoolean("isForeground", true) })
        }
    }
}
