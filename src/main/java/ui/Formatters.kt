package ui

import java.text.DecimalFormat

/** Sizes in MB and GB with one decimal, e.g. "3.0". */
val formatter = DecimalFormat("0.0")
