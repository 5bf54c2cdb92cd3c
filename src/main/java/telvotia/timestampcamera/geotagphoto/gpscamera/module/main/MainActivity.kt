package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity

/** The camera screen. */
class MainActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_main
}
