package bb

import com.google.android.material.shape.CutCornerTreatment

/** Material's CutCornerTreatment under its obfuscated name. */
class d_2 : CutCornerTreatment()
