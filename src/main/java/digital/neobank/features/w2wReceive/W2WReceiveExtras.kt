package digital.neobank.features.w2wReceive

/** The extras W2WReceiveActivity reads (the names the wallet transfer's activity uses for the same values). */
const val EXTRA_CONTACT_NUMBER = "EXTRA_CONTACT_NUMBER"
const val EXTRA_CONTACT_NAME = "EXTRA_CONTACT_NAME"
const val EXTERA_W2W_VALUE = "EXTERA_W2W_VALUE"
const val EXTRA_RECEIVE_RECEIPT = "EXTRA_RECEIVE_RECEIPT"
