package o

// The issue wizard's pages (CertificateIssueActivity, CertificationStepPagerAdapter) that the code names and
// nothing in this tree describes: empty pages, like the tree's other missing screens.

class ThirdPageFragment : CertificationBaseFragment()

class SixthPageFragment : CertificationBaseFragment()

class SeventhPageFragment : CertificationBaseFragment()

class EighthPageFragment : CertificationBaseFragment()

class NinthPageFragment : CertificationBaseFragment()

class TenthPageFragment : CertificationBaseFragment()

class EleventhPageFragment : CertificationBaseFragment()

class TwelfthPageFragment : CertificationBaseFragment()

class ThirteenthPageFragment : CertificationBaseFragment()

class FourteenthPageFragment : CertificationBaseFragment()

class FifteenthPageFragment : CertificationBaseFragment()
