package app.base

import app.base.ui.ActivityLifecycleTracker

/**
 * The app's activity callbacks: the tracker keeps ActivityStack up to date.
 */
class AppLifecycleCallbacks : ActivityLifecycleTracker()
