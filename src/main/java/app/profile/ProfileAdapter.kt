/*
 * Binds a list of ProfileType items to four row kinds: section titles, a favourite store row, a
 * favourite game row and plain profile rows. getViewType picks the kind from each item, and
 * getItemLayoutId and createViewHolder turn that kind into a layout and a holder. The adapter's
 * store and game fields are shared state that the store and game holders read at bind time. Taps
 * on the store row's buttons go to the ProfileNavigator.
 */
package app.profile

import gr.dorberen.R
import app.jalvedor.ViewUtils
import app.glide.GlideApp
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI
import gr.dorberen.data.model.remote.response.stores.Store
import gr.dorberen.utils.enums.ProfileType
import androidx.core.content.ContextCompat
import holders.BaseHolder
import adapters.BaseRecyclerAdapter
import android.view.View
import kotlinx.android.synthetic.main.layout_profile_row.view.*
import kotlinx.android.synthetic.main.layout_profile_title.view.*
import kotlinx.android.synthetic.main.layout_store_row.view.*
import java.util.Locale

class ProfileAdapter(private val profileCallback: ProfileNavigator) : BaseRecyclerAdapter<Any>() {

    /**
     * View type codes produced by getViewType and read by getItemLayoutId and createViewHolder, so
     * the four values must stay distinct.
     */
    companion object {
        const val TYPE_PROFILE = 0
        const val TYPE_STORE = 1
        const val TYPE_GAME = 2
        const val TYPE_TITLE = 3
    }

    /**
     * Favourite store shown by the store row; null makes that row use the ProfileType's own icon
     * and title. Assigning it does not refresh any row by itself.
     */
    var store: Store? = null
    /**
     * Favourite game read by the game row; null leaves the icon untouched and shows the
     * no-favourite text.
     */
    var game: GameUI? = null

    /**
     * indexOf finds the first item equal to the given type, and toAdapterPosition converts that
     * index before the single row is rebound. Call it after changing store or game.
     */
    fun notifyProfileTypeChanged(profileType: ProfileType?) {
        notifyItemChanged(toAdapterPosition(items.indexOf(profileType)))
    }

    /**
     * Each item is cast to ProfileType?, so an item of another type throws ClassCastException
     * here. The three title types share TYPE_TITLE; null and every unlisted type become
     * TYPE_PROFILE.
     */
    override fun getViewType(position: Int): Int {
        return when (getItem(position) as ProfileType?) {
            ProfileType.USING_THE_OPPAP_TITLE -> TYPE_TITLE
            ProfileType.RESPONSIBLE_TITLE -> TYPE_TITLE
            ProfileType.TERMS_AND_CONDITIONS_TITLE -> TYPE_TITLE
            ProfileType.FAVOURITE_STORE -> TYPE_STORE
            ProfileType.FAVOURITE_GAME -> TYPE_GAME
            else -> TYPE_PROFILE
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            TYPE_TITLE -> R.layout.layout_profile_title
            TYPE_STORE -> R.layout.layout_store_row
            // The favourite game row shares the profile row layout
            else -> R.layout.layout_profile_row
        }
    }

    /**
     * Only TitleViewHolder is nested rather than inner, because it reads no adapter state; the
     * others need store, game or profileCallback.
     */
    override fun createViewHolder(view: View, viewType: Int): BaseHolder {
        return when (viewType) {
            TYPE_STORE -> StoreViewHolder(view)
            TYPE_GAME -> GameViewHolder(view)
            TYPE_TITLE -> TitleViewHolder(view)
            else -> ProfileItemViewHolder(view)
        }
    }

    inner class StoreViewHolder(itemView: View) : BaseHolder(itemView) {
        /**
         * Listeners are attached once when the holder is created, so a recycled holder keeps one
         * listener per button across binds.
         */
        init {
            itemView.store_change_key.setOnClickListener(::onFirstClick)
            itemView.store_delete_key.setOnClickListener(::onSecondClick)
            itemView.store_details_key.setOnClickListener(::onThirdClick)
            itemView.ivExpand.setOnClickListener(::onExpandToggle)
        }

        override fun bind(model: Any?, position: Int) {
            bindStore(model as ProfileType?, position)
        }

        fun bindStore(profileType: ProfileType?, position: Int) {

            if (profileType == null) return
            val adapter = this@ProfileAdapter

            // With a store, the text is ID, comma, street number, space, address, and each null
            // part becomes empty: "12", "5" and "Main St" give "12,5 Main St", while all null
            // gives ", ". The action group starts expanded.
            if (adapter.store != null) {
                itemView.txtStore.text =
                    (adapter.store?.storeId ?: "") + "," + (adapter.store?.streetNum
                        ?: "") + " " + (adapter.store?.address ?: "")
                itemView.ivExpand.visibility = View.VISIBLE
                itemView.expandGroup.visibility = View.VISIBLE
                itemView.ivStoreIcon.setImageResource(R.drawable.ic_fav_store_normal_black_24dp)

            } else {
                itemView.ivStoreIcon.setImageResource(profileType.icon)
                itemView.txtStore.text = itemView.context.getString(profileType.title)
                itemView.ivExpand.visibility = View.GONE
                itemView.expandGroup.visibility = View.GONE
            }
        }

        private fun onFirstClick(view: View) {
            profileCallback.onChangeStore()
        }

        private fun onSecondClick(view: View) {
            profileCallback.onDeleteStore()
        }

        private fun onThirdClick(view: View) {
            profileCallback.onStoreDetails()
        }

        /**
         * Only expandGroup's current visibility decides the direction: opening rotates the arrow
         * to 180 degrees and closing rotates it back to 0.
         */
        private fun onExpandToggle(view: View) {
            if (itemView.expandGroup.visibility == View.GONE) {
                itemView.ivExpand.rotation = 180f
                itemView.expandGroup.visibility = View.VISIBLE
            } else {
                itemView.ivExpand.rotation = 0f
                itemView.expandGroup.visibility = View.GONE
            }
        }
    }

    class TitleViewHolder(itemView: View) : BaseHolder(itemView) {
        override fun bind(model: Any?, position: Int) {
            bindTitle(model as ProfileType?, position)
        }

        fun bindTitle(profileType: ProfileType?, position: Int) {
            if (profileType == null) return

            itemView.txt_title.text = itemView.context.getString(profileType.title)
        }
    }

    inner class ProfileItemViewHolder(itemView: View) :
        BaseHolder(itemView) {
        override fun bind(model: Any?, position: Int) {
            bindProfileItem(model as ProfileType?, position)
        }

        /**
         * The generic icon and title are set first, and the when block then overrides them for
         * specific types and sets the trailing action image.
         */
        fun bindProfileItem(profileType: ProfileType?, position: Int) {


            if (profileType == null) return

            itemView.ivIcon.setImageResource(profileType.icon)
            itemView.txtTitle.text = itemView.context.getString(profileType.title)
            // Types without a branch hide the action image, so a recycled row does not keep one.
            when (profileType) {
                // Contact us uses a language-specific call icon for English or Greek; other
                // languages keep the ProfileType icon.
                ProfileType.CONTACT_US -> {
                    val language = Locale.getDefault().language
                    if (language == "en") {
                        itemView.ivIcon.setImageResource(R.drawable.ic_call_eng)
                    } else if (language == "el") {
                        itemView.ivIcon.setImageResource(R.drawable.ic_call_greek)
                    }
                    itemView.action_img.visibility = View.VISIBLE
                    itemView.action_img.setPadding(0, 0, 0, 0)
                    itemView.action_img.imageTintMode = null
                    itemView.action_img.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.arrow_left)
                    )
                }

                ProfileType.PLAY_RESPONSIBLY -> {
                    itemView.action_img.visibility = View.VISIBLE
                    itemView.action_img.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.t_c_arrow_down
                        )
                    )
                }

                // The help line row shows the number string in place of its title.
                ProfileType.CALL_HELP_LINE -> {
                    itemView.action_img.visibility = View.VISIBLE
                    itemView.txtTitle.text =
                        itemView.context.getString(R.string.help_line_number)
                    itemView.action_img.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.arrow_down
                        )
                    )
                }

                else -> itemView.action_img.visibility = View.GONE
            }
        }
    }

    inner class GameViewHolder(itemView: View) :
        BaseHolder(itemView) {
        override fun bind(model: Any?, position: Int) {
            bindGame(model as ProfileType?, position)
        }

        fun bindGame(profileType: ProfileType?, position: Int) {

            if (profileType == null) return
            val adapter = this@ProfileAdapter

            // Glide loads the logo with a placeholder chosen from gameId and a 1000 ms timeout.
            adapter.game?.let { game ->
                GlideApp.with(itemView.context).load(game.logoUrl)
                    .placeholder(ViewUtils.getLogoForCode(game.gameId))
                    .timeout(1000)
                    .into(itemView.ivIcon)
            }

            itemView.action_img.visibility = View.GONE

            // A missing game and a game without a name both show the no-favourite text. The
            // non-null assertion runs only after the name check has passed.
            if (adapter.game?.name == null) itemView.txtTitle.text =
                itemView.context.getString(
                    R.string.no_favourite_game
                )
            else itemView.txtTitle.text =
                itemView.resources.getString(
                    R.string.favourite_game_name,
                    adapter.game!!.name
                )

        }
    }
}
