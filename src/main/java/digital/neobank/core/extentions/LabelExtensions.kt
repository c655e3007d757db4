package digital.neobank.core.extentions

/** The text followed by its [label] (the guarantor guide's items name the service a requirement needs). */
fun String.withLabel(label: String): String = "$this ($label)"
