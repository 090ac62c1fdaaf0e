package adconfig

typealias AdLoadLevel = adkeys.NativeAdKey
