package jp.soltara.tixpluslib.ticket.vaccine

/** A row of the vaccine unlock list; its screen is not part of this tree (type only). */
class VaccineUnlockViewItem
