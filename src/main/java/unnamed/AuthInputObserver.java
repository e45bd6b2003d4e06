/*
 * Turns each change of one auth form input into view-model state: whether login or send is
 * enabled, the button background and text colours, and whether that field's clear button shows.
 * The branch given at construction picks the input served. The id and password branches each read
 * the other field's current value from the view model, so login is enabled only when both are
 * non-empty. The enabled background comes from the loaded auth data's design, while disabled
 * colours and all text colours come from colour resources.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import li.yapp.sdk.R;
import li.yapp.sdk.features_y4c.auth.domain.entity.AuthData;
import li.yapp.sdk.features_y4c.auth.presentation.view.YLAuthFragment;

/**
 * Watches one auth input field. Branch 0 is the id, 1 the password and 2 the e-mail.
 */
public final class AuthInputObserver implements Observer<Object> {
    /**
     * Chooses the handling in onChanged: 0, 1 or 2 as described above; any other value makes
     * onChanged throw a NullPointerException.
     */
    public final int branch;
    /**
     * Read on every change to reach the view model whose LiveData are written and the resources
     * used for colours.
     */
    public final YLAuthFragment fragment;

    public AuthInputObserver(int branch, YLAuthFragment fragment) {
        this.branch = branch;
        this.fragment = fragment;
    }

    /**
     * The new value is cast to String, and null and empty text are handled alike, so a cleared
     * field and one never set both count as empty.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AuthData.Design design;
        if (this.branch == 0) {
            // The id input changed: login is enabled only when the password is filled in as well.
            String idInput = (String) obj;
            if (idInput != null && idInput.length() != 0) {
                // This reads the stored password, not the change. If the password LiveData has no
                // value yet, getValue gives null and login stays disabled; for example id "a" with
                // password null leads to the else branch.
                String password = this.fragment.getViewModel().getInputPassword().getValue();
                if (password != null && password.length() != 0) {
                    this.fragment.getViewModel().getLoginEnabled().setValue(Boolean.TRUE);
                    MutableLiveData<Integer> loginButtonColor = this.fragment.getViewModel().getLoginButtonColor();
                    AuthData data = this.fragment.getViewModel().getData();
                    // The enabled background is the design's button colour, or null when the auth
                    // data or its design is missing.
                    loginButtonColor.setValue((data == null || (design = data.getDesign()) == null) ? null : design.getButtonColor());
                    // Passing null as the theme resolves the colour without theme attributes.
                    this.fragment.getViewModel().getLoginButtonTextColor().setValue(this.fragment.getResources().getColor(R.color.auth_login_button_enabled_text, null));
                } else {
                    this.fragment.getViewModel().getLoginEnabled().setValue(Boolean.FALSE);
                    this.fragment.getViewModel().getLoginButtonColor().setValue(this.fragment.getResources().getColor(R.color.auth_login_button_disabled_background, null));
                    this.fragment.getViewModel().getLoginButtonTextColor().setValue(this.fragment.getResources().getColor(R.color.auth_login_button_disabled_text, null));
                }
            } else {
                // An empty id disables login whatever the password holds.
                this.fragment.getViewModel().getLoginEnabled().setValue(Boolean.FALSE);
                this.fragment.getViewModel().getLoginButtonColor().setValue(this.fragment.getResources().getColor(R.color.auth_login_button_disabled_background, null));
                this.fragment.getViewModel().getLoginButtonTextColor().setValue(this.fragment.getResources().getColor(R.color.auth_login_button_disabled_text, null));
            }
            // The clear button follows only this field: gone while it is empty.
            if (idInput == null || idInput.length() == 0) {
                // Both arms return, so nothing after this branch runs for the id input.
                this.fragment.getViewModel().getIdDeleteVisibility().setValue(View.GONE);
                return;
            } else {
                this.fragment.getViewModel().getIdDeleteVisibility().setValue(View.VISIBLE);
                return;
            }
        } else if (this.branch == 1) {
            // The password input changed: login is enabled only when the id is filled in as well.
            String passwordInput = (String) obj;
            if (passwordInput != null && passwordInput.length() != 0) {
                // This mirrors the id branch: the stored id is checked, so both orders of typing
                // reach the same enabled state once both fields are non-empty.
                String id = this.fragment.getViewModel().getInputId().getValue();
                if (id != null && id.length() != 0) {
                    this.fragment.getViewModel().getLoginEnabled().setValue(Boolean.TRUE);
                    MutableLiveData<Integer> loginButtonColor = this.fragment.getViewModel().getLoginButtonColor();
                    AuthData data = this.fragment.getViewModel().getData();
                    loginButtonColor.setValue((data == null || (design = data.getDesign()) == null) ? null : design.getButtonColor());
                    this.fragment.getViewModel().getLoginButtonTextColor().setValue(this.fragment.getResources().getColor(R.color.auth_login_button_enabled_text, null));
                } else {
                    this.fragment.getViewModel().getLoginEnabled().setValue(Boolean.FALSE);
                    this.fragment.getViewModel().getLoginButtonColor().setValue(this.fragment.getResources().getColor(R.color.auth_login_button_disabled_background, null));
                    this.fragment.getViewModel().getLoginButtonTextColor().setValue(this.fragment.getResources().getColor(R.color.auth_login_button_disabled_text, null));
                }
            } else {
                this.fragment.getViewModel().getLoginEnabled().setValue(Boolean.FALSE);
                this.fragment.getViewModel().getLoginButtonColor().setValue(this.fragment.getResources().getColor(R.color.auth_login_button_disabled_background, null));
                this.fragment.getViewModel().getLoginButtonTextColor().setValue(this.fragment.getResources().getColor(R.color.auth_login_button_disabled_text, null));
            }
            // Only the password field's clear button follows this value; the id clear button is
            // left as it was.
            if (passwordInput == null || passwordInput.length() == 0) {
                this.fragment.getViewModel().getPasswordDeleteVisibility().setValue(View.GONE);
            } else {
                this.fragment.getViewModel().getPasswordDeleteVisibility().setValue(View.VISIBLE);
            }
        } else if (this.branch == 2) {
            // The e-mail input changed: sending is enabled once it is not empty.
            String emailInput = (String) obj;
            // The e-mail branch does not look at any other field, so a single non-empty value
            // enables sending.
            if (emailInput == null || emailInput.length() == 0) {
                this.fragment.getViewModel().getEmailDeleteVisibility().setValue(View.GONE);
                this.fragment.getViewModel().getSendEnabled().setValue(Boolean.FALSE);
                // The send button reuses the login button's disabled colour resources.
                this.fragment.getViewModel().getSendButtonColor().setValue(this.fragment.getResources().getColor(R.color.auth_login_button_disabled_background, null));
                this.fragment.getViewModel().getSendButtonTextColor().setValue(this.fragment.getResources().getColor(R.color.auth_login_button_disabled_text, null));
                return;
            }
            this.fragment.getViewModel().getEmailDeleteVisibility().setValue(View.VISIBLE);
            this.fragment.getViewModel().getSendEnabled().setValue(Boolean.TRUE);
            MutableLiveData<Integer> sendButtonColor = this.fragment.getViewModel().getSendButtonColor();
            AuthData data = this.fragment.getViewModel().getData();
            // As with login, the background falls back to null when there is no auth data or
            // design.
            sendButtonColor.setValue((data == null || (design = data.getDesign()) == null) ? null : design.getButtonColor());
            this.fragment.getViewModel().getSendButtonTextColor().setValue(this.fragment.getResources().getColor(R.color.auth_login_button_enabled_text, null));
        } else {
            throw null;
        }
    }
}
