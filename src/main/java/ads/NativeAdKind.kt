package ads

typealias NativeAdKind = adkeys.NativeAdKey
typealias NativeAdType = adkeys.NativeAdKey
typealias EngineImpl = AdImpl
