package app

/** The app's executors under the name the image loaders use: the loader pool and the main thread. */
typealias AppExecutors = common.AppComponents
