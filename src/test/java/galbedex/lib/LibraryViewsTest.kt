/*
 * Shows library fragments in a Robolectric FragmentActivity and reads back what they display: the
 * permission list's labels and allowed state, and the recommended-app banner built from a JSON
 * config. show adds the fragment to the content view and pumps the main looper briefly. texts
 * flattens a view tree into its TextView texts in child order.
 */
package galbedex.lib

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import galbedex.lib.entity.PermissionItem
import galbedex.lib.entity.RecommendAppConfig
import galbedex.lib.ui.permission.PermissionFragment
import galbedex.lib.ui.recommendapp.RecommendAppFragment
import galbedex.lib.ui.recommendapp.RecommendAppOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LibraryViewsTest : LibraryTest() {
    private fun show(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The condition never holds, so the looper is always pumped for the full 300 ms, letting
        // posted work finish.
        until(300) { false }
        return activity
    }

    /**
     * Depth-first, so a row's texts come out in child order; views that are neither a TextView nor
     * a group add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun permissionListShowsEachPermissionAndWhetherItIsAllowed() {
        // Only the camera is granted, so the contacts row must show the go-to-settings text
        // instead of the allowed one.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val fragment = PermissionFragment()
        fragment.setData(listOf(
            PermissionItem(Manifest.permission.CAMERA, "相机", "拍摄头像"),
            PermissionItem(Manifest.permission.READ_CONTACTS, "通讯录", "选择联系人")))
        show(fragment)
        val list = fragment.requireView() as RecyclerView
        // The list is measured and laid out by hand on a 1080×1920 box, so that its first two rows
        // exist as children.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("相机", "拍摄头像", "已允许"), texts(list.getChildAt(0)))
        assertEquals(listOf("通讯录", "选择联系人", "去设置"), texts(list.getChildAt(1)))
    }

    @Test
    fun recommendedAppsShowAsABannerOfTheUsableOnes() {
        var ready = false
        // Three apps: the first has an image, a package and a market; the second has only an
        // image; the third has a detail page but no image.
        val config = Gson().fromJson("""{"display":true,"dimensionRatio":"3/1","apps":[
            {"imageUrl":"http://127.0.0.1/a.png","packageName":"a.app","markets":"m"},
            {"imageUrl":"http://127.0.0.1/b.png"},
            {"packageName":"c.app","detailUrl":"http://127.0.0.1/c"}]}""", RecommendAppConfig::class.java)
        val fragment = RecommendAppFragment()
        fragment.setOption(RecommendAppOption().apply {
            data = config
            callback = object : RecommendAppOption.Callback {
                override fun onDataReady() {
                    ready = true
                }
                override fun onNoData() {}
            }
        })
        show(fragment)
        val root = fragment.requireView() as android.view.ViewGroup
        val banner = root.getChildAt(0) as com.youth.banner.Banner<*, *>
        assertTrue(ready)
        assertEquals(View.VISIBLE, banner.visibility)
        // The root's second child stays gone while the banner is visible.
        assertEquals(View.GONE, root.getChildAt(1).visibility)
        // only the app that can be opened in a market or by its detail page, with an image, stays
        assertEquals(1, banner.adapter.realCount)
        // a ratio that is not digits:digits falls back to 2:1
        assertEquals("2:1", (banner.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).dimensionRatio)
    }
}
