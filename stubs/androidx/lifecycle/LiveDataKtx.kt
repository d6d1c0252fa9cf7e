// Stand-in for the one call the app makes into androidx.lifecycle:lifecycle-livedata-ktx, which is
// not served in the version (2.3.1) of the lifecycle libraries that the build links. It hands on to
// lifecycle-livedata's own Transformations.
package androidx.lifecycle

fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X> = Transformations.distinctUntilChanged(this)
