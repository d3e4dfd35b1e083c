package app

/** Whether StorageActivity has already answered its open-folder request (extra openDocTree). */
object StorageIntentState {
    var consumed = false
}
