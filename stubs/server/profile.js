/*
 * Stand-in for the app's chat server: the profile and wallet part.
 *
 * Socket events (after login on the socket):
 *   get_my_info                                              the own profile with the linked wallet account
 *   store_my_info_display_name, store_my_info_away_status   the own name (182 invalid; taken: 124 with
 *                                                            suggestions to a user without a name yet, else 182)
 *                                                            and status
 *   upload_request -> (the app POSTs the file to body.action) -> upload_confirm   the profile picture
 *   logout                                                   ends the session; the token stops working
 *
 * HTTP API (POST, form fields, as the app's NetworkManager sends them): every call carries the caller's
 * countryid, phoneno and hashing (the token of login), checked first (103 when they don't match). Replies are
 * { status, code, msg, data } as the app's api.BaseResponse classes read them.
 *   get_user_info                      a user's profile (targetcountryid, targetphoneno)
 *   user/wallet-balance, user/get-app-transaction-history, user/get-app-community, user/get-app-qr-link,
 *   user/app-token                     a one-time token, needed by the three calls below
 *   user/app-convert-money, user/app-transfer-money   checked here: token, payment PIN, amount, balance
 *   tac/request, tac/verify, user/app-forgot-pin-number   a new PIN after an OTP "sent by SMS" (console)
 *   user/get-app-user-data, user/get-policy-data, user/get-app-credit-card-details,
 *   user/get-app-credit-card-transaction-history, contact_info
 * Uploads: POST /upload (multipart form, as a storage bucket takes it) keeps the file in memory and answers
 * 204 with its address in Location, /upload/KEY: the key is the address's path, as a storage bucket's object
 * address has it (the app names a downloaded file after that path); GET /upload/KEY serves it. GET /policy?no=...
 * serves a policy PDF.
 *
 * The wallet accounts ("linked accounts") are seeded from accounts.json (or ACCOUNTS_FILE): an account
 * belongs to the chat user with its countryid/phoneno, has a username, a payment PIN, a USD and a MYR
 * wallet, and optionally past transactions (newest first), a policy and credit cards. Everything is kept in memory for the life of the process.
 */
'use strict';

const crypto = require('crypto');
const fs = require('fs');
const path = require('path');
const store = require('./store');
const { CODES, ok, fail, missing, missingReply } = require('./protocol');

const ACCOUNTS_FILE = process.env.ACCOUNTS_FILE || path.join(__dirname, 'accounts.json');

/** Wallets: id, currency, and the rate into the other currency (est amounts and conversions). */
const WALLETS = [
  { id: '1', currency: 'USD', other: 'MYR', rate: 4.5 },
  { id: '2', currency: 'MYR', other: 'USD', rate: 1 / 4.5 },
];
const TOKEN_TTL_MS = 5 * 60 * 1000;
const OTP_TTL_MS = 5 * 60 * 1000;
const OTP_RESEND_SEC = 60;
const PAGE_SIZE = 10;
const PIN_MISMATCH = 'Confirm pin does not match';

/** Accounts by username; balances in cents. */
const accounts = new Map();
for (const a of fs.existsSync(ACCOUNTS_FILE) ? JSON.parse(fs.readFileSync(ACCOUNTS_FILE, 'utf8')) : []) {
  const balances = {};
  for (const w of WALLETS) balances[w.currency] = toCents((a.wallets || {})[w.currency] || '0');
  accounts.set(a.btd_username, {
    userId: a.btd_user_id,
    username: a.btd_username,
    phoneKey: a.countryid ? store.phoneKey(a.countryid, a.phoneno) : null,
    mobileno: a.countryid ? `${a.countryid}${a.phoneno}` : null,
    pin: a.pin || null,
    balances,
    referalCode: a.referal_code || '',
    policy: a.policy || null,
    creditCards: a.credit_cards || [],
    transactions: (a.transactions || []).slice(),
    recent: [],
    tokens: new Map(),
    otp: null,
    verifiedOtp: null,
  });
}

/** Files uploaded through POST /upload, by key. */
const uploads = new Map();

/** The address of an uploaded file: its key, each part of it escaped, as the path under /upload. */
function uploadAddress(base, key) {
  return `${base}/upload/${String(key).split('/').map(encodeURIComponent).join('/')}`;
}

let transactionSeq = 0;

// ------------------------------------------------------------------------------------------ helpers

function toCents(amount) {
  const n = Number(String(amount).trim());
  return Number.isFinite(n) ? Math.round(n * 100) : NaN;
}

function money(cents) {
  return (cents / 100).toFixed(2);
}

function now() {
  const d = new Date();
  const p = (n) => String(n).padStart(2, '0');
  return `${d.getFullYear()}-${p(d.getMonth() + 1)}-${p(d.getDate())} ${p(d.getHours())}:${p(d.getMinutes())}:${p(d.getSeconds())}`;
}

function accountOf(user) {
  const key = store.userKey(user);
  for (const a of accounts.values()) if (a.phoneKey === key) return a;
  return null;
}

function walletById(id) {
  return WALLETS.find((w) => w.id === String(id)) || null;
}

/** The address the client reached this server at, for the addresses put in replies. */
function baseOf(headers) {
  return `http://${headers.host || '127.0.0.1'}`;
}

function apiReply(status, code, msg, data) {
  const reply = { status, code, msg };
  if (data !== undefined) reply.data = data;
  return reply;
}

const apiOk = (data, msg = 'Success') => apiReply(true, 200, msg, data);
const apiFail = (msg, code = 400, data) => apiReply(false, code, msg, data);

function readBody(req) {
  return new Promise((resolve, reject) => {
    const chunks = [];
    req.on('data', (c) => chunks.push(c));
    req.on('end', () => resolve(Buffer.concat(chunks)));
    req.on('error', reject);
  });
}

function sendJson(res, reply) {
  res.writeHead(200, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify(reply));
}

/**
 * An API route: reads the form fields, checks the caller's token and hands (fields, user, account, req) to
 * handler, whose result is the reply. Calls that need the linked wallet account get null as account when
 * the user has none; they answer "No linked account".
 */
function api(handler) {
  return (req, res) => {
    readBody(req).then((buffer) => {
      const fields = Object.fromEntries(new URLSearchParams(buffer.toString('utf8')));
      const user = store.findUser(fields.countryid || '', fields.phoneno || '');
      if (!user || !user.hashing || fields.hashing !== user.hashing) {
        return sendJson(res, apiFail('Your session is no longer valid. Please sign in again.', 103));
      }
      let reply;
      try {
        reply = handler(fields, user, accountOf(user), req);
      } catch (e) {
        console.error(`[http] ${req.url} failed`, e);
        reply = apiFail('Something went wrong', 500);
      }
      console.log(`[http] -> ${JSON.stringify(reply)}`);
      sendJson(res, reply);
    }).catch(() => sendJson(res, apiFail('Bad request')));
  };
}

/** An API route on the linked wallet account. */
function accountApi(handler) {
  return api((fields, user, account, req) => (account ? handler(fields, account, user, req) : apiFail('No linked account', 404)));
}

/** Takes a one-time token of the account: true when it was issued and has not been used or expired. */
function useToken(account, token) {
  const expires = account.tokens.get(String(token || ''));
  account.tokens.delete(String(token || ''));
  return expires !== undefined && expires >= Date.now();
}

function walletData(account) {
  return WALLETS.map((w) => ({
    wallet_id: w.id,
    wallet_display: w.currency,
    amount: money(account.balances[w.currency]),
    rate: w.rate.toFixed(4),
    convert_rate: w.rate.toFixed(4),
    est_amount: money(Math.round(account.balances[w.currency] * w.rate)),
    est_wallet_display: w.other,
  }));
}

function record(account, fields) {
  transactionSeq += 1;
  const wallet = WALLETS.find((w) => w.currency === fields.currency);
  const cents = fields.cents;
  const est = money(Math.round(cents * wallet.rate));
  account.transactions.unshift({
    trans_id: `T${String(transactionSeq).padStart(8, '0')}`,
    trans_date: now(),
    transaction_type: fields.type,
    adjust_type: fields.adjust,
    amount: money(cents),
    debit: fields.adjust === 'debit' ? money(cents) : '0.00',
    credit: fields.adjust === 'credit' ? money(cents) : '0.00',
    currency_display: wallet.currency,
    est_currency_display: wallet.other,
    est_amount_debit: fields.adjust === 'debit' ? est : '0.00',
    est_amount_credit: fields.adjust === 'credit' ? est : '0.00',
    from_currency: fields.fromCurrency || wallet.currency,
    from_user: fields.fromUser || '',
    to_user: fields.toUser || '',
    remarks: fields.remarks || '',
  });
}

function pagination(total, page) {
  const pageCount = Math.max(1, Math.ceil(total / PAGE_SIZE));
  const first = (page - 1) * PAGE_SIZE;
  return {
    current: page,
    currentItemCount: Math.max(0, Math.min(PAGE_SIZE, total - first)),
    first: 1,
    firstItemNumber: total === 0 ? 0 : first + 1,
    firstPageInRange: 1,
    itemCountPerPage: PAGE_SIZE,
    last: pageCount,
    lastItemNumber: Math.min(total, first + PAGE_SIZE),
    lastPageInRange: pageCount,
    pageCount,
    totalItemCount: total,
  };
}

function pageOf(list, pageField) {
  const page = Math.max(1, parseInt(pageField, 10) || 1);
  return { item: list.slice((page - 1) * PAGE_SIZE, page * PAGE_SIZE), pagination: pagination(list.length, page) };
}

/** A sum and a PIN check shared by convert and transfer: null when fine, else the failure reply. */
function checkPayment(account, fields, wallet) {
  if (!useToken(account, fields.token)) return apiFail('Invalid or expired token', 401);
  if (!account.pin) return apiFail('set_pin_no_at_web', 403);
  if (String(fields.pin || '') !== account.pin) return apiFail(PIN_MISMATCH, 403);
  const cents = toCents(fields.amount);
  if (!Number.isFinite(cents) || cents <= 0) return apiFail('Invalid amount');
  if (cents > account.balances[wallet.currency]) return apiFail('Insufficient balance');
  return null;
}

// ------------------------------------------------------------------------------------------ socket

function storeDisplayName(req, session) {
  const ev = 'store_my_info_display_name';
  const name = String(req.displayName === undefined || req.displayName === null ? '' : req.displayName).trim();
  if (name === '' || name.length > 30) return fail(ev, '182', 'This nickname is not allowed');
  for (const u of store.users.values()) {
    if (u !== session.user && u.nickname && u.nickname.toLowerCase() === name.toLowerCase()) {
      // The first-time profile screen (no name yet) offers suggestions on 124; the Account screen (a
      // name already set) tells of a name taken or invalid on 182.
      if (session.user.nickname) return fail(ev, '182', 'This nickname is invalid or already taken');
      const suggestion = [1, 2, 3].map((i) => `${name}${crypto.randomInt(10, 100)}${i}`);
      return fail(ev, '124', 'This nickname is already taken', { suggestion });
    }
  }
  session.user.nickname = name;
  return ok(ev, 'Nickname saved', { data: { displayName: name } });
}

function storeAwayStatus(req, session) {
  const ev = 'store_my_info_away_status';
  const status = String(req.awayStatus === undefined || req.awayStatus === null ? '' : req.awayStatus);
  if (status.length > 100) return fail(ev, '300', 'The status is too long');
  session.user.awayStatus = status;
  return ok(ev, 'Status saved', { data: { awayStatus: status } });
}

function uploadRequest(req, session) {
  const ev = 'upload_request';
  const absent = missing(req, 'case', 'name');
  if (absent) return missingReply(ev, absent);
  const key = `${session.user.userId}/${crypto.randomBytes(8).toString('hex')}-${String(req.name).replace(/[^\w.-]/g, '_')}`;
  return ok(ev, 'Upload ready', {
    case: req.case,
    field: { key, acl: 'public-read', Policy: '', 'X-Amz-Algorithm': '', 'X-Amz-Credential': '', 'X-Amz-Date': '', 'X-Amz-Signature': '', 'X-Amz-Security-Token': '' },
    body: { action: `${baseOf(session.socket.handshake.headers)}/upload`, method: 'POST', enctype: 'multipart/form-data' },
  });
}

function uploadConfirm(req, session) {
  const ev = 'upload_confirm';
  const absent = missing(req, 'case', 'name');
  if (absent) return missingReply(ev, absent);
  if (!uploads.has(req.name)) return fail(ev, '300', 'The file has not been uploaded', { case: req.case });
  if (req.case !== 'profile') return fail(ev, '300', `Unsupported upload case: ${req.case}`, { case: req.case });
  const icon = uploadAddress(baseOf(session.socket.handshake.headers), req.name);
  session.user.profile = icon;
  session.user.iconType = req.type || '';
  return ok(ev, 'Profile picture saved', { case: req.case, name: req.name, type: req.type || '', icon });
}

/** The profile fields of get_my_info and get_user_info, with the user's linked wallet account. */
function profileOf(user) {
  const account = accountOf(user);
  return {
    displayName: user.nickname,
    awayStatus: user.awayStatus,
    icon: user.profile,
    iconType: user.iconType,
    ranking: user.ranking,
    package: user.package,
    join_date: user.joinDate,
    protected_status: user.protectedStatus,
    btd_username: account ? account.username : null,
    btd_user_id: account ? account.userId : null,
  };
}

function getMyInfo(req, session) {
  return ok('get_my_info', 'OK', { data: profileOf(session.user) });
}

function logout(req, session) {
  const user = session.user;
  user.hashing = null;
  store.setOffline(user, session.socket);
  session.user = null;
  return ok('logout', 'Logged out');
}

// ------------------------------------------------------------------------------------------ HTTP API

function getUserInfo(fields) {
  const target = store.findUser(fields.targetcountryid || '', fields.targetphoneno || '');
  if (!target) return apiFail('User not found', 134);
  return apiOk(profileOf(target));
}

function walletBalance(fields, account) {
  return apiOk(walletData(account));
}

function transactionHistory(fields, account) {
  const type = fields.transaction_type || null;
  const wallet = fields.wallet_type ? String(fields.wallet_type).toUpperCase() : null;
  const list = account.transactions.filter((t) => {
    if (wallet && t.currency_display !== wallet) return false;
    if (type === 'receive') return t.transaction_type === 'transfer' && t.adjust_type === 'credit';
    if (type === 'payment') return t.transaction_type === 'transfer' && t.adjust_type === 'debit';
    return !type || t.transaction_type === type;
  });
  return apiOk(pageOf(list, fields.page));
}

function community(fields, account) {
  const member = (a) => ({ user_id: String(a.userId), username: a.username, mobileno: a.mobileno });
  const others = [...accounts.values()].filter((a) => a !== account && a.mobileno);
  const recent = account.recent.map((name) => accounts.get(name)).filter((a) => a && a.mobileno);
  return apiOk({ community_tree: others.map(member), recent_user: recent.map(member) });
}

function qrLink(fields, account) {
  return apiOk(`fenlelix://receive?username=${encodeURIComponent(account.username)}`);
}

function appToken(fields, account) {
  const token = crypto.randomBytes(16).toString('hex');
  account.tokens.set(token, Date.now() + TOKEN_TTL_MS);
  return apiOk(token);
}

function convertMoney(fields, account) {
  const from = walletById(fields.from_wallet_id);
  const to = walletById(fields.to_wallet_id);
  if (!from || !to || from === to) return apiFail('Not allowed to do convert');
  const refused = checkPayment(account, fields, from);
  if (refused) return refused;
  const cents = toCents(fields.amount);
  const toCentsAmount = Math.round(cents * from.rate);
  if (toCentsAmount <= 0) return apiFail('Not allowed to do convert');
  account.balances[from.currency] -= cents;
  account.balances[to.currency] += toCentsAmount;
  record(account, { type: 'convert', adjust: 'debit', currency: from.currency, cents, remarks: fields.remark });
  record(account, { type: 'convert', adjust: 'credit', currency: to.currency, cents: toCentsAmount, fromCurrency: from.currency, remarks: fields.remark });
  return apiOk({
    successful_time: now(),
    from_wallet_display: from.currency,
    from_amount: money(cents),
    from_wallet_new_balance: money(account.balances[from.currency]),
    from_wallet_new_balance_display: from.currency,
    to_wallet_display: to.currency,
    to_amount: money(toCentsAmount),
    to_wallet_new_balance: money(account.balances[to.currency]),
    to_wallet_new_balance_display: to.currency,
    currency_rate: from.rate.toFixed(4),
    convert_rate: from.rate.toFixed(4),
  }, 'Converted');
}

function transferMoney(fields, account) {
  const wallet = walletById(fields.wallet_id);
  if (!wallet) return apiFail('Unknown wallet');
  const to = accounts.get(String(fields.to_username || ''));
  if (!to) return apiFail('Recipient not found', 404);
  if (to === account) return apiFail('Not allowed to transfer to yourself');
  const refused = checkPayment(account, fields, wallet);
  if (refused) return refused;
  const cents = toCents(fields.amount);
  account.balances[wallet.currency] -= cents;
  to.balances[wallet.currency] += cents;
  record(account, { type: 'transfer', adjust: 'debit', currency: wallet.currency, cents, fromUser: account.username, toUser: to.username, remarks: fields.remark });
  record(to, { type: 'transfer', adjust: 'credit', currency: wallet.currency, cents, fromUser: account.username, toUser: to.username, remarks: fields.remark });
  account.recent = [to.username, ...account.recent.filter((n) => n !== to.username)].slice(0, 10);
  return apiOk({
    successful_time: now(),
    new_balance: money(account.balances[wallet.currency]),
    new_balance_display: wallet.currency,
  }, 'Transferred');
}

function maskedPhone(user) {
  const p = String(user.phoneno);
  return `+${user.countryid} ${p.slice(0, 2)}${'*'.repeat(Math.max(0, p.length - 5))}${p.slice(-3)}`;
}

function tacRequest(fields, account, user) {
  const pending = account.otp;
  if (pending && pending.resendAt > Date.now()) {
    return apiFail('Please wait before asking for a new code', 429, {
      leftTime: Math.ceil((pending.resendAt - Date.now()) / 1000), sentto: maskedPhone(user), expiry: '',
    });
  }
  const otp = String(crypto.randomInt(0, 1000000)).padStart(6, '0');
  account.otp = { otp, expires: Date.now() + OTP_TTL_MS, resendAt: Date.now() + OTP_RESEND_SEC * 1000 };
  console.log(`[sms] to ${store.userKey(user)}: your verification code is ${otp} (valid ${OTP_TTL_MS / 60000} minutes)`);
  return apiOk({ leftTime: OTP_RESEND_SEC, sentto: maskedPhone(user), expiry: new Date(account.otp.expires).toISOString() }, 'Code sent');
}

function tacVerify(fields, account, user) {
  const pending = account.otp;
  if (!pending || pending.expires < Date.now() || String(fields.otp || '').trim() !== pending.otp) {
    return apiFail('OTP verification failed!');
  }
  account.otp = null;
  account.verifiedOtp = { otp: pending.otp, expires: Date.now() + OTP_TTL_MS };
  return apiOk({ verify: 'true', mobileno: `${user.countryid}${user.phoneno}`, created: now() }, 'OTP verified');
}

function forgotPin(fields, account) {
  if (!useToken(account, fields.token)) return apiFail('Invalid or expired token', 401);
  const verified = account.verifiedOtp;
  if (!verified || verified.expires < Date.now() || String(fields.otp || '') !== verified.otp) {
    return apiFail('OTP verification failed!');
  }
  if (!account.pin) return apiFail('set_pin_no_at_web');
  const pin = String(fields.new_pin || '');
  if (!/^\d{6}$/.test(pin)) return apiFail('err_number');
  if (pin !== String(fields.confirm_pin || '')) return apiFail('pin_not_same');
  account.pin = pin;
  account.verifiedOtp = null;
  return apiOk(undefined, 'PIN updated');
}

function appUserData(fields, account) {
  return apiOk({
    referal_code: account.referalCode,
    referal_link: `https://chatapp.example/public-registration?username=${encodeURIComponent(account.username)}`,
  });
}

function policyData(fields, account, user, req) {
  if (!account.policy) return apiFail('No policy found', 404);
  return apiOk(Object.assign({}, account.policy, {
    policy_info: `${baseOf(req.headers)}/policy?no=${encodeURIComponent(account.policy.policy_no)}`,
  }));
}

function creditCards(fields, account) {
  return apiOk(account.creditCards.map((c) => ({
    card_id: c.card_id, card_name: c.card_name, card_number: c.card_number, card_image: c.card_image || '', application_id: c.application_id,
  })));
}

function creditCardHistory(fields, account) {
  const card = account.creditCards.find((c) => c.application_id === fields.application_id);
  if (!card) return apiFail('Card not found', 404);
  // The filter names income and expense; a transaction is a credit or a debit.
  const type = { income: 'credit', expense: 'debit' }[fields.transaction_type] || null;
  const list = (card.transactions || [])
    .filter((t) => !type || t.transaction_type === type)
    .map((t) => {
      const wallet = WALLETS.find((w) => w.currency === t.currency) || WALLETS[0];
      return Object.assign({
        credit_card_provider_id: '',
        est_amount: money(Math.round(toCents(t.amount) * wallet.rate)),
        est_currency: wallet.other,
        est_fee: money(Math.round(toCents(t.fee || 0) * wallet.rate)),
      }, t);
    });
  return apiOk(pageOf(list, fields.page));
}

function contactInfo() {
  return apiOk({
    email: 'support@chatapp.example',
    hotline: [
      { name: { en: 'Customer Service', ms: 'Khidmat Pelanggan', th: '', zh: '客服' }, phoneNo: '+60312345678' },
    ],
    socialMedia: [
      { type: 'facebook', name: 'Fenlelix', webUrl: 'https://www.facebook.com/fenlelix', iconUrl: '' },
    ],
  });
}

// ------------------------------------------------------------------------------------------ files

function parseMultipart(buffer, contentType) {
  const m = /boundary=(?:"([^"]+)"|([^;\s]+))/i.exec(contentType || '');
  if (!m) return null;
  const boundary = Buffer.from(`--${m[1] || m[2]}`);
  const parts = {};
  let pos = buffer.indexOf(boundary);
  while (pos >= 0) {
    const start = pos + boundary.length;
    if (buffer.slice(start, start + 2).toString() === '--') break;
    const headerEnd = buffer.indexOf('\r\n\r\n', start);
    if (headerEnd < 0) break;
    const headers = buffer.slice(start + 2, headerEnd).toString('utf8');
    const next = buffer.indexOf(boundary, headerEnd + 4);
    if (next < 0) break;
    const body = buffer.slice(headerEnd + 4, next - 2);
    const name = /name="([^"]*)"/.exec(headers);
    const filename = /filename="([^"]*)"/.exec(headers);
    const type = /Content-Type:\s*([^\r\n;]+)/i.exec(headers);
    if (name) parts[name[1]] = filename ? { filename: filename[1], type: type ? type[1].trim() : 'application/octet-stream', data: body } : body.toString('utf8');
    pos = next;
  }
  return parts;
}

function upload(req, res) {
  readBody(req).then((buffer) => {
    const parts = parseMultipart(buffer, req.headers['content-type']);
    if (!parts || typeof parts.key !== 'string' || !parts.file || typeof parts.file !== 'object') {
      res.writeHead(400, { 'Content-Type': 'text/plain' });
      return res.end('Expected a multipart form with key and file');
    }
    uploads.set(parts.key, { type: parts.file.type, data: parts.file.data });
    res.writeHead(204, { Location: uploadAddress(baseOf(req.headers), parts.key) });
    res.end();
  });
}

function download(req, res) {
  let key = null;
  try {
    key = req.url.split('?')[0].slice('/upload/'.length).split('/').map(decodeURIComponent).join('/');
  } catch (e) {
    // a malformed escape names no file
  }
  const file = uploads.get(key);
  if (!file) {
    res.writeHead(404, { 'Content-Type': 'text/plain' });
    return res.end('Not found');
  }
  res.writeHead(200, { 'Content-Type': file.type, 'Content-Length': file.data.length });
  res.end(file.data);
}

function policyPdf(req, res) {
  const no = new URL(req.url, 'http://localhost').searchParams.get('no') || '';
  const text = `Policy ${no.replace(/[()\\]/g, '')}`;
  const stream = `BT /F1 18 Tf 72 720 Td (${text}) Tj ET`;
  const objects = [
    '<< /Type /Catalog /Pages 2 0 R >>',
    '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
    '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>',
    `<< /Length ${stream.length} >>\nstream\n${stream}\nendstream`,
    '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>',
  ];
  let pdf = '%PDF-1.4\n';
  const offsets = [];
  objects.forEach((o, i) => { offsets.push(pdf.length); pdf += `${i + 1} 0 obj\n${o}\nendobj\n`; });
  const xref = pdf.length;
  pdf += `xref\n0 ${objects.length + 1}\n0000000000 65535 f \n${offsets.map((o) => `${String(o).padStart(10, '0')} 00000 n \n`).join('')}`;
  pdf += `trailer\n<< /Size ${objects.length + 1} /Root 1 0 R >>\nstartxref\n${xref}\n%%EOF\n`;
  res.writeHead(200, { 'Content-Type': 'application/pdf' });
  res.end(pdf);
}

module.exports = {
  uploads,
  uploadAddress,
  accountOf,
  profileOf,
  open: {},
  signedIn: {
    get_my_info: getMyInfo,
    store_my_info_display_name: storeDisplayName,
    store_my_info_away_status: storeAwayStatus,
    upload_request: uploadRequest,
    upload_confirm: uploadConfirm,
    logout,
  },
  routes: {
    'POST /get_user_info': api(getUserInfo),
    'POST /user/wallet-balance': accountApi(walletBalance),
    'POST /user/get-app-transaction-history': accountApi(transactionHistory),
    'POST /user/get-app-community': accountApi(community),
    'POST /user/get-app-qr-link': accountApi(qrLink),
    'POST /user/app-token': accountApi(appToken),
    'POST /user/app-convert-money': accountApi(convertMoney),
    'POST /user/app-transfer-money': accountApi(transferMoney),
    'POST /tac/request': accountApi(tacRequest),
    'POST /tac/verify': accountApi(tacVerify),
    'POST /user/app-forgot-pin-number': accountApi(forgotPin),
    'POST /user/get-app-user-data': accountApi(appUserData),
    'POST /user/get-policy-data': accountApi(policyData),
    'POST /user/get-app-credit-card-details': accountApi(creditCards),
    'POST /user/get-app-credit-card-transaction-history': accountApi(creditCardHistory),
    'POST /contact_info': api(contactInfo),
    'POST /upload': upload,
    'GET /upload/*': download,
    'GET /policy': policyPdf,
  },
};
