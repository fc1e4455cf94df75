/*
 * The settings screen implements these calls. SettingsPresenter passes the new language index to
 * onPermissionResult as its requestCode.
 */
package settings;

import app.base.BaseView;

/**
 * The profile settings screen: the app version, the Locpush UUID, its copy, and the restart after a
 * language change.
 */
public interface SettingsView extends BaseView {

    void copyToClipboard(String locpushUUID);

    void onPermissionResult(int requestCode);

    void showLocpushUuid(String locpushUUID);

    void showVersion(String app_version);
}
