package items

/**
 * The ad slot that the records grid shows before each group of records.
 */
class HeaderItem
