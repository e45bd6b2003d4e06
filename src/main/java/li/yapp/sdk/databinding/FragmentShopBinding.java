/*
 * Declares the binding type for the shop fragment layout. It holds the map container FrameLayout
 * and the YLShopViewModel variable, and subclasses supply setViewModel. The static inflate methods
 * create the binding from R.layout.fragment_shop, and the bind methods attach it to a view already
 * inflated from that layout. The overloads without a component pass null and delegate to the
 * overloads that take one.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLShopViewModel;

public abstract class FragmentShopBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mapContent;
    public YLShopViewModel mViewModel;
    public FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout mapContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapContent = mapContent;
    }
    public abstract void setViewModel(@Nullable YLShopViewModel viewModel);
    @Nullable
    public YLShopViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Delegates with a null component; the inflated layout is added to root only when attachToRoot
     * is true.
     */
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned binding's
     * root to a view hierarchy.
     */
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
    }
    public static FragmentShopBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    /**
     * The cast relies on the view having been inflated from fragment_shop, since the binding is
     * looked up by that layout id.
     */
    @Deprecated
    public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
    }
}
