/*
 * Shows recordings in a RecyclerView, diffing each submitted list by id and drawing every row's
 * icon from the two properties current and playing. Setting either property redraws all rows,
 * since the pause icon can move from one row to another. A row's click and long click hand its
 * recording to the listener.
 */
package adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telrodor.recorder.R
import ui.PlaylistItemListener
import unnamed.Recording

/**
 * The playlist's rows: title, date and length of each recording. The row of the recording chosen
 * for playback shows a pause icon while it plays.
 */
class PlaylistAdapter(private val observer: PlaylistItemListener) : ListAdapter<Recording, PlaylistAdapter.Holder>(Diff) {
    /**
     * Rows compare this value by id, not by identity, so a reloaded copy of the same recording
     * still counts as current.
     */
    var current: Recording? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var playing = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.requireViewById(R.id.playlist_item_icon)
        val title: TextView = view.requireViewById(R.id.playlist_item_title)
        val details: TextView = view.requireViewById(R.id.playlist_item_details)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.playlist_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val recording = getItem(position)
        val context = holder.itemView.context
        holder.title.text = recording.title
        // formatElapsedTime reads length as seconds, so a length of 125 is written 02:05 after the
        // date and two spaces.
        holder.details.text = DateUtils.formatDateTime(context, recording.created,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME) + "  " + DateUtils.formatElapsedTime(recording.length)
        // For example, with playing true and current holding id 7, only the row of id 7 gets the
        // pause icon; with playing false every row shows play.
        val active = playing && current?.id == recording.id
        holder.icon.setImageResource(if (active) R.drawable.btn_player_pause else R.drawable.btn_player_play)
        // Listeners are set again on each bind because a recycled holder would otherwise report
        // the recording it showed before.
        holder.itemView.setOnClickListener { observer.onClick(recording) }
        holder.itemView.setOnLongClickListener { observer.onLongClick(recording, it) }
    }

    object Diff : DiffUtil.ItemCallback<Recording>() {
        override fun areItemsTheSame(oldItem: Recording, newItem: Recording) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Recording, newItem: Recording) = oldItem == newItem
    }
}
