package ru.syredex.android.osago.policy.add

import unnamed.BackendApi

/**
 * Where the add-policy form sends the policy: the backend's OSAGO policy calls.
 */
class PolicyRepository(val api: BackendApi)
