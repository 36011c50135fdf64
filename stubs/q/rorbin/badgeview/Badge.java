// Stand-in for badgeview (q.rorbin.badgeview), not served by Maven Central:
// what a badge bound to a view can be told.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge setBadgeText(String text);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeTextColor(int color);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    Badge bindTarget(View view);

    View getTargetView();
}
