package unnamed

/** The title and the file name the next recording gets, as the naming settings show them. */
data class NamingPreview(val title: String, val fileName: String)
