/*
 * Stand-in for the app's chat server: a user's contacts, and what other users hear of a user's changes.
 *
 * Socket events (after login on the socket):
 *   upload_confirm      case "contact_list" (name = the uploaded key, profile.js's POST /upload): the phone's
 *                       contacts, a JSON array [{ name, phone }] (phone: country code and number, digits);
 *                       after the reply comes contact_existence with data [the numbers of the list that belong
 *                       to users, as "countryid-phoneno"]. The other cases go on to groups.js.
 *   store_my_info_display_name, store_my_info_away_status, upload_confirm case "profile" (answered by
 *                       profile.js): when one succeeds, user_event tells it (evId 2 with data { phone,
 *                       displayName }, 3 with { phone, awayStatus }, 1 with { phone, image }) to the users who
 *                       share a room with the user (a group, a private chat with messages) or hold the user's
 *                       number in their uploaded contact list.
 *
 * HTTP API (POST, form fields: countryid, phoneno, hashing — the token of login, checked first, 103 when
 * they don't match):
 *   user_updated_log    last_update (a lastUpdate of get_member_list) -> data { dataHost, dataT2, dataT3,
 *                       dataMember }: the members whose entries of the member list changed after it
 *
 * Whose contact list holds whom is kept in memory for the life of the process.
 */
'use strict';

const store = require('./store');
const profile = require('./profile');
const groups = require('./groups');
const home = require('./home');
const chat = require('./chat');
const { CODES, ok, fail, missing, missingReply } = require('./protocol');

/** The users whose numbers each user's uploaded contact list holds: key -> Set of keys. */
const contactsOf = new Map();

const digits = (phone) => String(phone || '').replace(/[^0-9]/g, '');

/** upload_confirm: the contact list (case contact_list); any other case is groups.js's. */
function uploadConfirm(req, session) {
  if (req.case !== 'contact_list') {
    const reply = groups.signedIn.upload_confirm(req, session);
    if (req.case === 'profile' && reply && reply.status) tellOthers(session, 1, { image: reply.icon });
    return reply;
  }
  const ev = 'upload_confirm';
  if (missing(req, 'name')) return missingReply(ev, 'name');
  const file = profile.uploads.get(req.name);
  if (!file) return fail(ev, CODES.MISSING_PARAMETER, 'The file has not been uploaded', { case: req.case });
  let list;
  try {
    list = JSON.parse(file.data.toString('utf8'));
  } catch (e) {
    list = null;
  }
  if (!Array.isArray(list)) return fail(ev, CODES.MISSING_PARAMETER, 'The contact list is not a JSON array', { case: req.case });
  const me = store.userKey(session.user);
  const byDigits = new Map([...store.users.keys()].map((key) => [digits(key), key]));
  const found = new Set();
  for (const contact of list) {
    const key = contact && byDigits.get(digits(contact.phone));
    if (key && key !== me) found.add(key);
  }
  contactsOf.set(me, found);
  setImmediate(() => session.socket.emit('message', ok('contact_existence', 'Contacts checked', { data: [...found] })));
  return ok(ev, 'Contact list received', { case: req.case, name: req.name, type: req.type || '' });
}

/** The users who share a room with key or hold key's number among their contacts. */
function audienceOf(key) {
  const audience = new Set();
  for (const g of groups.groupsOf(key)) for (const member of g.members) audience.add(member);
  for (const { frame } of chat.messagesOf(key)) {
    if (frame.targettype !== 2) audience.add(frame.sender === key ? frame.targetphoneno : frame.sender);
  }
  for (const [other, contacts] of contactsOf) if (contacts.has(key)) audience.add(other);
  audience.delete(key);
  audience.delete(undefined);
  return audience;
}

/** Sends user_event evId with data { phone, ...fields } to the audience of the session's user. */
function tellOthers(session, evId, fields) {
  const me = store.userKey(session.user);
  const frame = ok('user_event', 'A user changed', { evId, data: Object.assign({ phone: me }, fields) });
  for (const key of audienceOf(me)) store.sendTo(key, frame);
}

/** A profile change of profile.js, told to the others when it succeeds. */
function told(handler, evId, fieldsOf) {
  return (req, session) => {
    const reply = handler(req, session);
    if (reply && reply.status) tellOthers(session, evId, fieldsOf(session.user));
    return reply;
  };
}

// -- HTTP -----------------------------------------------------------------------------------------

/** The members changed since last_update (the app's last sync), in the member-list shape. */
function userUpdatedLog(fields) {
  return { status: true, code: 200, msg: 'OK', data: groups.membersChangedSince(Number(fields.last_update) || 0) };
}

module.exports = {
  open: {},
  signedIn: {
    upload_confirm: uploadConfirm,
    store_my_info_display_name: told(profile.signedIn.store_my_info_display_name, 2, (u) => ({ displayName: u.nickname })),
    store_my_info_away_status: told(profile.signedIn.store_my_info_away_status, 3, (u) => ({ awayStatus: u.awayStatus })),
  },
  routes: {
    'POST /user_updated_log': home.api(userUpdatedLog),
  },
};
