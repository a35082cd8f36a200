package common

/** The app's event bus (greenrobot EventBus) and its subscriber annotation, under the names the tooltip uses. */
typealias EventHub = org.greenrobot.eventbus.EventBus
typealias EventHandler = org.greenrobot.eventbus.Subscribe
