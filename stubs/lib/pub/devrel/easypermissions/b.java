// Stand-in for EasyPermissions, under the shrunk name the app calls: checks and asks through the platform.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.widget.Toast;

public class b {
    public static boolean a(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkPermission(perm, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void a(Activity activity, String rationale, String... perms) {
        Toast.makeText(activity, rationale, Toast.LENGTH_SHORT).show();
        activity.requestPermissions(perms, 1);
    }

    public static void a(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        // Results go only to receivers that take them, and none here does.
    }
}
