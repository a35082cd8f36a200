package o

/**
 * The account-password check the Kakao Pay password screen opens before it confirms. Its content
 * is not in the tree: it is an empty registered screen.
 */
class KakaopayAccountPasswordVerifyActivity : BaseActivity()
