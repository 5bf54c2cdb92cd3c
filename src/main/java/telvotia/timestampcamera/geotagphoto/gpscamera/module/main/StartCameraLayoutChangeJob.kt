package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import h7.b0_2
import n3.d
import z3.a_2

suspend fun startCameraLayoutChangeJob(activity: MainActivity) {
    // load ad on camera layout switch
    TelvoTiaApp.isAdReady = true
    // The flag is set before the request starts; InterstitialAdCallback receives the outcome.
    a_2.a(
        activity,
        "ca-app-pub-0000000000000000/0000000000",
        d(b0_2(15)),
        InterstitialAdCallback(activity, 0)
    )
}
