// Stand-in for androidx.navigation (pre-1.0, on support-library fragments), written from the
// app's calls: what holds a NavController. Java, so that Kotlin callers read it as navController.
package androidx.navigation;

public interface NavHost {
    NavController getNavController();
}
