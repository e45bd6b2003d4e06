/*
 * Lets code outside Hilt injection obtain an AuthenticationManager and a RequestCacheObservable
 * from the application-wide SingletonComponent, for instance through
 * EntryPointAccessors.fromApplication.
 */
package li.yapp.sdk.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.features_y4c.auth.AuthenticationManager
import li.yapp.sdk.rx.request.RequestCacheObservable

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ApplicationEntryPoint {
    fun authenticationManager(): AuthenticationManager
    fun requestCacheObservable(): RequestCacheObservable
}
