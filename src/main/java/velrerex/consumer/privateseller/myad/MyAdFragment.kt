package velrerex.consumer.privateseller.myad

/**
 * Request codes for the create, edit-draft and upgrade flows; they must stay distinct so each
 * result is routed to the right flow.
 */
private const val RC_CREATE_AD = 802

private const val RC_EDIT_DRAFT = 801

private const val RC_UPGRADE_AD = 803
