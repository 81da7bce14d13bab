/*
 * Gates four actions of BoosterMainActivity behind sets of phone and contacts runtime permissions.
 * Each *WithPermissionCheck method runs its action at once when every permission in its set is
 * already held. Otherwise it asks the system for that set under the action's own request code. The
 * activity has to pass its permission result to onRequestPermissionsResult, which maps the code
 * back to the action and runs it only when all results are granted. Only the onaddList request
 * does more on denial: it may show a settings dialog.
 */
package com.talradex.booster;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BoosterMainActivityPermissionsDispatcher {
  /**
   * The four request codes must stay distinct, because onRequestPermissionsResult uses them alone
   * to decide which action a result belongs to.
   */
  private static final int REQUEST_APPCONTENT = 0;

  private static final int REQUEST_CONTENTAPPS = 1;

  private static final int REQUEST_ONADDLIST = 2;

  private static final int REQUEST_ONADDLISTLESS = 3;

  private static final String[] PERMISSION_APPCONTENT = new String[]{"android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS"};

  /**
   * The contentApps and onaddList sets add ANSWER_PHONE_CALLS to the three permissions shared with
   * the other two sets. Their order differs, but results are checked as a whole, so order does not
   * matter.
   */
  private static final String[] PERMISSION_CONTENTAPPS = new String[]{"android.permission.CALL_PHONE", "android.permission.ANSWER_PHONE_CALLS", "android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS"};

  private static final String[] PERMISSION_ONADDLIST = new String[]{"android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE", "android.permission.ANSWER_PHONE_CALLS", "android.permission.READ_CONTACTS"};

  private static final String[] PERMISSION_ONADDLISTLESS = new String[]{"android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS"};

  /**
   * Only static helpers are offered, so the class is never instantiated.
   */
  private BoosterMainActivityPermissionsDispatcher() {
  }

  /**
   * The whole array is passed to the request, not only the permissions that are missing. The
   * action then runs later from onRequestPermissionsResult rather than here.
   */
  static void contentAppsWithPermissionCheck(@NonNull BoosterMainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CONTENTAPPS)) {
      target.contentApps();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CONTENTAPPS, REQUEST_CONTENTAPPS);
    }
  }

  static void appContentWithPermissionCheck(@NonNull BoosterMainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_APPCONTENT)) {
      target.appContent();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_APPCONTENT, REQUEST_APPCONTENT);
    }
  }

  static void onaddListWithPermissionCheck(@NonNull BoosterMainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONADDLIST)) {
      target.onaddList();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONADDLIST, REQUEST_ONADDLIST);
    }
  }

  static void onaddListLessWithPermissionCheck(@NonNull BoosterMainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONADDLISTLESS)) {
      target.onaddListLess();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONADDLISTLESS, REQUEST_ONADDLISTLESS);
    }
  }

  /**
   * grantResults is in the order of the requested array. verifyPermissions passes only when every
   * entry is granted, so one denial of four blocks the action.
   */
  static void onRequestPermissionsResult(@NonNull BoosterMainActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_APPCONTENT:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.appContent();
        }
        break;
      case REQUEST_CONTENTAPPS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.contentApps();
        }
        break;
      case REQUEST_ONADDLIST:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onaddList();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONADDLIST)) {
          // A denial where no permission in the set should show a rationale leads to the settings
          // dialog. A denial that still allows a rationale does nothing.
          target.showSettingsDialog();
        }
        break;
      case REQUEST_ONADDLISTLESS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onaddListLess();
        }
        break;
      // Codes from other requests the activity makes fall through here and are ignored.
      default:
        break;
    }
  }
}
