package bb

import com.google.android.material.shape.RoundedCornerTreatment

/** Material's RoundedCornerTreatment under its obfuscated name. */
class h_2 : RoundedCornerTreatment()
