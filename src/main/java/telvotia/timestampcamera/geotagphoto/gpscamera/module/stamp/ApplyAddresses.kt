/*
 * Applies geocoder results: marks the location found, stores a changed address list, pushes it to
 * the adapter, then refreshes the address view.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.location.Address

fun StampActivity.applyAddresses(addresses: List<Address?>?) {
    if (!addresses.isNullOrEmpty()) {
        isLocationFound = true
        updateLocation(false)
        var listChanged = false
        if (addressList.isEmpty()) {
            listChanged = true
            addressList = addresses
        } else if (addressList != addresses) {
            listChanged = true
            addressList = addresses
        }
        addressAdapter?.let {
            if (listChanged) {
                it.setAddressList(addressList)
                it.notifyDataSetChanged()
            }
        }
        refreshAddressView()

    }
}
