// Stand-in for the two calls the app makes into androidx.navigation:navigation-fragment-ktx, which is
// not served in the version (2.3.5) of the navigation-fragment library that the build links. Both
// hand on to that library's own Java API.
package androidx.navigation.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

@Suppress("FunctionName")
fun FragmentNavigatorExtras(vararg sharedElements: Pair<View, String>): FragmentNavigator.Extras {
    val builder = FragmentNavigator.Extras.Builder()
    sharedElements.forEach { (view, name) -> builder.addSharedElement(view, name) }
    return builder.build()
}
