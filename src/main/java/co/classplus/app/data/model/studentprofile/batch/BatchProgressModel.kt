/*
 * Holds one batch's id, code, action id, button label and closed flag.
 */
package co.classplus.app.data.model.studentprofile.batch

class BatchProgressModel(
    val batchId: Int,
    val batchCode: String,
    val batchActionId: Int,
    val actionButtonLabel: String,
    val isBatchClosed: Boolean
)
