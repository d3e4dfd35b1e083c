/*
 * Gates the start of recording on a permission check. It marks permissions as checked and awaits
 * the presenter's initJob. If that yields true, it loads a PermissionCheckResult on the IO
 * dispatcher through RecorderStateLoader. If permissions are missing, it clears permissionsChecked
 * and shows an error message; with no pending session it starts recording, and with a pending
 * session it clears the flag and shares the session. Labels 1, 2 and 3 mark the await, the load
 * and the share, and each resume joins the flow again just after its own suspension.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.telrodor.recorder.R
import kotlin.coroutines.Continuation

class PermissionCheckCoroutine(
    val presenter: RecorderViewModel2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return PermissionCheckCoroutine(this.presenter, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<Any?>?, scope) as PermissionCheckCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val label = this.label
        val unit = Unit
        val presenter = this.presenter
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val loadResult: Any?
        when (label) {
            0, 1 -> {
                val ready: Any?
                if (label == 1) {
                    ResultUtils.throwOnFailure(obj)
                    ready = obj
                } else {
                    ResultUtils.throwOnFailure(obj)
                    // This is called before the await, so it runs even when initJob later yields
                    // false or fails.
                    presenter.markPermissionsChecked()
                    val initJob = presenter.initJob
                    // initJob must be assigned before this coroutine runs; if it is null, the flow
                    // stops with an illegal-state error.
                    if (initJob == null) {
                        CoroutineUtils.illegalState("Required value was null.")
                        return null
                    }
                    this.label = 1
                    ready = initJob.await(this)
                    if (ready === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                // A false result from initJob stops the flow here: permissionsChecked is cleared
                // and nothing is loaded.
                if (!(ready as Boolean)) {
                    val uiState = presenter.uiState
                    // Compare-and-set loop: it reads uiState again and retries the copy until no
                    // other writer changed the value in between, so updates made at the same time
                    // by others are not overwritten.
                    do {
                        val recorderUiState = uiState.value
                    } while (!uiState.compareAndSet(
                            recorderUiState,
                            (recorderUiState as RecorderUiState).copy(
                                permissionsChecked = false
                            )
                        )
                    )
                    return unit
                }
                this.label = 2
                val applicationContext: Context = presenter.context.applicationContext
                val preferences: SharedPreferences = PreferenceStore.get(applicationContext)
                // The loader gets the application context and its preference store. Its result
                // comes back either directly or as obj on a resume at label 2.
                loadResult = ContextCoroutines.withContext(
                    DispatcherRegistry.io,
                    RecorderStateLoader(null, presenter, applicationContext, preferences),
                    this
                )
                if (loadResult === coroutineSingletons) {
                    return coroutineSingletons
                }
            }

            2 -> {
                ResultUtils.throwOnFailure(obj)
                loadResult = obj
            }

            3 -> {
                ResultUtils.throwOnFailure(obj)
                return unit
            }

            else -> {
                CoroutineUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Both the direct return and the label 2 resume arrive here with the loader's result.
        val checkResult = loadResult as PermissionCheckResult
        val missingPermissions = checkResult.missingPermissions
        val pendingSession = checkResult.request.session
        // Missing permissions take priority over a pending session: the session is not shared and
        // recording does not start.
        if (!missingPermissions.isEmpty()) {
            val uiState = presenter.uiState
            do {
                val atqz = uiState.value
            } while (!uiState.compareAndSet(
                    atqz,
                    (atqz as RecorderUiState).copy(
                        permissionsChecked = false
                    )
                )
            )
            RecorderViewModel2.showErrorMessage(
                presenter,
                R.string.msg_perm_title,
                MessageLevel.Error
            )
            return unit
        }
        // When nothing is missing and no session is waiting, recording starts at once and
        // permissionsChecked is not cleared.
        if (pendingSession == null) {
            presenter.startRecording()
            return unit
        }
        val uiState = presenter.uiState
        do {
            val atqz2 = uiState.value
        } while (!uiState.compareAndSet(
                atqz2,
                (atqz2 as RecorderUiState).copy(
                    permissionsChecked = false
                )
            )
        )
        // Label 3 means a resume after shareSession only rethrows a failure and returns Unit.
        this.label = 3
        if (presenter.shareSession(pendingSession, this) !== coroutineSingletons) {
            return unit
        }
        return coroutineSingletons
    }
}
