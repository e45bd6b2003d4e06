package li.yapp.sdk.core.presentation.extension

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import java.io.File

/** The app's temporary files live here, under the cache dir. */
val Context.tmpCacheDir: File
    get() = File(cacheDir, "tmp")

/** Deletes everything in the app's temporary cache dir. */
fun Context.clearTmpCacheDir() {
    tmpCacheDir.listFiles()?.forEach { it.deleteRecursively() }
}

/** The application's manifest meta-data (build settings); empty when there is none. */
fun Context.appMetaData(): Bundle =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData ?: Bundle()
