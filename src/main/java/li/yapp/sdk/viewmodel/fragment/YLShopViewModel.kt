package li.yapp.sdk.viewmodel.fragment

import androidx.lifecycle.ViewModel

/** The shop screen's state (its binding only stores it). */
class YLShopViewModel : ViewModel()
