package contract

import android.content.Context
import android.view.View

/**
 * The activity as its presenter and the ad code see it: where banners, the diamonds overlay and
 * the more-apps cards go, and the context they work in.
 */
interface ActivityRef {

    fun addBanner(view: View)

    fun addGotDiamondsScreen(view: View)

    fun addToMoreApps(view: View)

    fun getActivityContext(): Context
}
