package app

/** The continuation key of a paged account-list request: absent on the last page (see o.PageKeys). */
class RequestKey
