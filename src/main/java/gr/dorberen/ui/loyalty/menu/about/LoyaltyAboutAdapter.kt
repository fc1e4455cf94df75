/*
 * Shows one row per LoyaltyAbout section and, for non-members, one extra join row at index
 * items.size. The layout resource id doubles as the view type, so onCreateViewHolder inflates it
 * directly. The loading flag is set by a join tap and must be cleared by the caller with
 * setLoading(false); only the join row is redrawn when it changes.
 */
package gr.dorberen.ui.loyalty.menu.about

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.glide.GlideApp
import gr.dorberen.R
import gr.dorberen.data.model.remote.response.loyalty.about.LoyaltyAbout

/**
 * The about page's sections from the loyalty setup. For a user who has not joined, a join button
 * follows them; once tapped it shows progress until [setLoading] clears it.
 */
class LoyaltyAboutAdapter(
    private val isLoyaltyMember: Boolean,
    private val onJoinLoyaltyClicked: () -> Unit
) : RecyclerView.Adapter<LoyaltyAboutAdapter.ViewHolder>() {

    private var items: List<LoyaltyAbout> = emptyList()
    private var loading = false

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<LoyaltyAbout>?) {
        // A null list is treated as empty, which leaves only the join row for non-members.
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        // The join row sits at index items.size, just past the sections; with 3 sections it is
        // position 3. Members have no such row, so nothing is refreshed for them.
        if (!isLoyaltyMember) notifyItemChanged(items.size)
    }

    /**
     * Members see exactly the sections. Everyone else gets one more row, so an empty list still
     * shows the join button on its own.
     */
    override fun getItemCount(): Int = items.size + if (isLoyaltyMember) 0 else 1

    override fun getItemViewType(position: Int): Int =
        if (position < items.size) R.layout.loyalty_about_item else R.layout.loyalty_about_join_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.itemView
        if (position < items.size) {
            val item = items[position]
            GlideApp.with(view).load(item.logoImage?.localeString).into(view.findViewById<ImageView>(R.id.aboutImg)!!)
            view.findViewById<TextView>(R.id.aboutTitleTxt)!!.text = item.title?.localeString
            view.findViewById<TextView>(R.id.aboutSubtitleTxt)!!.text = item.subtitle?.localeString
            // A missing message becomes an empty string before HTML parsing, while missing titles,
            // subtitles and images are passed on as null.
            view.findViewById<TextView>(R.id.aboutMessageTxt)!!.text = Html.fromHtml(item.message?.localeString.orEmpty())
        } else {
            val joinBtn = view.findViewById<Button>(R.id.joinBtn)!!
            joinBtn.isEnabled = !loading
            view.findViewById<View>(R.id.joinProgress)!!.visibility = if (loading) View.VISIBLE else View.GONE
            joinBtn.setOnClickListener {
                // Loading is set before the callback, so the row redraws with the button disabled
                // and the progress shown. That blocks further taps until setLoading(false).
                setLoading(true)
                onJoinLoyaltyClicked()
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
