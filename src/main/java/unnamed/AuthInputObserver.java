package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import li.yapp.sdk.R;
import li.yapp.sdk.features_y4c.auth.domain.entity.AuthData;
import li.yapp.sdk.features_y4c.auth.presentation.view.YLAuthFragment;

/**
 * Watches one auth input field. Branch 0 is the id, 1 the password and 2 the e-mail. The fragment
 * must be a YLAuthFragment, or every branch fails on the cast.
 */
public final class AuthInputObserver implements Observer<Object> {
    public final int branch;
    public final Object fragment;

    public AuthInputObserver(int branch, Object fragment) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // obj is the new field value and must be a String or null. Null and empty are treated the
        // same everywhere below.
        int type = this.branch;
        Integer num = null;
        Boolean enabled = Boolean.TRUE;
        Boolean disabled = Boolean.FALSE;
        AuthData.Design design;
        if (type == 0) {
            // The id input changed: login is enabled only when the password is filled in as well.
            String idInput = (String) obj;
            // Login needs both fields: the value just received, plus the other field read from the
            // view model at this moment.
            if (idInput != null && idInput.length() != 0) {
                CharSequence password = (CharSequence) ((YLAuthFragment) this.fragment).getViewModel().getInputPassword().getValue();
                if (password != null && password.length() != 0) {
                    ((YLAuthFragment) this.fragment).getViewModel().getLoginEnabled().setValue(enabled);
                    MutableLiveData<Integer> loginButtonColor = ((YLAuthFragment) this.fragment).getViewModel().getLoginButtonColor();
                    AuthData data = ((YLAuthFragment) this.fragment).getViewModel().getData();
                    // With no loaded data or no design, the enabled button color is set to null
                    // rather than to a resource color.
                    loginButtonColor.setValue((data == null || (design = data.getDesign()) == null) ? null : design.getButtonColor());
                    ((YLAuthFragment) this.fragment).getViewModel().getLoginButtonTextColor().setValue(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_enabled_text, null));
                } else {
                    ((YLAuthFragment) this.fragment).getViewModel().getLoginEnabled().setValue(disabled);
                    ((YLAuthFragment) this.fragment).getViewModel().getLoginButtonColor().setValue(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_background, null));
                    ((YLAuthFragment) this.fragment).getViewModel().getLoginButtonTextColor().setValue(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_text, null));
                }
            } else {
                ((YLAuthFragment) this.fragment).getViewModel().getLoginEnabled().setValue(disabled);
                ((YLAuthFragment) this.fragment).getViewModel().getLoginButtonColor().setValue(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_background, null));
                ((YLAuthFragment) this.fragment).getViewModel().getLoginButtonTextColor().setValue(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_text, null));
            }
            // The clear button follows only this field. 8 is View.GONE when the field is empty,
            // and 0 is View.VISIBLE otherwise.
            if (idInput == null || idInput.length() == 0) {
                ((YLAuthFragment) this.fragment).getViewModel().getIdDeleteVisibility().setValue(8);
                return;
            } else {
                ((YLAuthFragment) this.fragment).getViewModel().getIdDeleteVisibility().setValue(0);
                return;
            }
        } else if (type == 1) {
            // The password input changed: login is enabled only when the id is filled in as well.
            String passwordInput = (String) obj;
            // Mirrors the id branch with the two fields swapped, so both branches must stay in
            // step.
            if (passwordInput != null && passwordInput.length() != 0) {
                CharSequence id = (CharSequence) ((YLAuthFragment) this.fragment).getViewModel().getInputId().getValue();
                if (id != null && id.length() != 0) {
                    ((YLAuthFragment) this.fragment).getViewModel().getLoginEnabled().setValue(enabled);
                    MutableLiveData<Integer> loginButtonColor = ((YLAuthFragment) this.fragment).getViewModel().getLoginButtonColor();
                    AuthData data = ((YLAuthFragment) this.fragment).getViewModel().getData();
                    // num stays null unless a design color exists.
                    if (!(data == null || (design = data.getDesign()) == null)) {
                        num = design.getButtonColor();
                    }
                    loginButtonColor.setValue(num);
                    ((YLAuthFragment) this.fragment).getViewModel().getLoginButtonTextColor().setValue(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_enabled_text, null));
                } else {
                    ((YLAuthFragment) this.fragment).getViewModel().getLoginEnabled().setValue(disabled);
                    ((YLAuthFragment) this.fragment).getViewModel().getLoginButtonColor().setValue(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_background, null));
                    ((YLAuthFragment) this.fragment).getViewModel().getLoginButtonTextColor().setValue(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_text, null));
                }
            } else {
                ((YLAuthFragment) this.fragment).getViewModel().getLoginEnabled().setValue(disabled);
                ((YLAuthFragment) this.fragment).getViewModel().getLoginButtonColor().setValue(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_background, null));
                ((YLAuthFragment) this.fragment).getViewModel().getLoginButtonTextColor().setValue(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_text, null));
            }
            if (passwordInput == null || passwordInput.length() == 0) {
                ((YLAuthFragment) this.fragment).getViewModel().getPasswordDeleteVisibility().setValue(8);
            } else {
                ((YLAuthFragment) this.fragment).getViewModel().getPasswordDeleteVisibility().setValue(0);
            }
        } else if (type == 2) {
            // The e-mail input changed: sending is enabled once it is not empty.
            String emailInput = (String) obj;
            // Sending depends on this field alone. An empty or null value hides the clear button,
            // disables sending and returns early.
            if (emailInput == null || emailInput.length() == 0) {
                ((YLAuthFragment) this.fragment).getViewModel().getEmailDeleteVisibility().setValue(8);
                ((YLAuthFragment) this.fragment).getViewModel().getSendEnabled().setValue(disabled);
                ((YLAuthFragment) this.fragment).getViewModel().getSendButtonColor().setValue(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_background, null));
                ((YLAuthFragment) this.fragment).getViewModel().getSendButtonTextColor().setValue(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_text, null));
                return;
            }
            ((YLAuthFragment) this.fragment).getViewModel().getEmailDeleteVisibility().setValue(0);
            ((YLAuthFragment) this.fragment).getViewModel().getSendEnabled().setValue(enabled);
            // Same color rule as login: the design color when present, otherwise null.
            MutableLiveData<Integer> sendButtonColor = ((YLAuthFragment) this.fragment).getViewModel().getSendButtonColor();
            AuthData data = ((YLAuthFragment) this.fragment).getViewModel().getData();
            if (!(data == null || (design = data.getDesign()) == null)) {
                num = design.getButtonColor();
            }
            sendButtonColor.setValue(num);
            ((YLAuthFragment) this.fragment).getViewModel().getSendButtonTextColor().setValue(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_enabled_text, null));
        } else {
            // Any other branch value throws a NullPointerException.
            throw null;
        }
    }
}
