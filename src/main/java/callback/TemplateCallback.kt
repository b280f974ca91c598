package callback

/**
 * What a template list page's channel fragment reports to the page that hosts it
 * (TemplateListActivity): its scrolling, paging, loaded data and refresh state.
 */
interface TemplateCallback {
    /** The list has scrolled to scrollY pixels from its top. */
    fun onContentScrolled(scrollY: Float)

    fun onIndexChanged(index: Int)

    fun onInfoReceived(info: HashMap<String, Any>)

    fun onDataLoaded(flag: Any?)

    fun onStateChanged(flag: Boolean, value: Any?)

    fun setRefreshing(isRefreshing: Boolean)
}
